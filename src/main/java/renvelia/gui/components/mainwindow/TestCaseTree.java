package renvelia.gui.components.mainwindow;

import de.belsavo.itbmta.app.MtaProperties;
import de.belsavo.itbmta.gui.BasicUDFVO;
import de.belsavo.itbmta.gui.JUdfCheckBox;
import de.belsavo.itbmta.gui.JUdfComboBox;
import de.belsavo.itbmta.gui.JUdfTextField;
import de.belsavo.itbmta.gui.tree.RenveliaTreeNode;
import de.belsavo.itbmta.gui.tree.TestCase;
import de.belsavo.itbmta.gui.tree.TestCasesSet;

import renvelia.gui.Localizer;

import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The tree of the test cases: set, test cases, interactions and interaction
 * steps, each with its tool tip.
 */
public class TestCaseTree extends JTree {

	private static final long serialVersionUID = 1L;

	/**
	 * @param testCasesSet
	 *            root of the tree
	 */
	public TestCaseTree(final TestCasesSet testCasesSet) {
		super(new DefaultTreeModel(testCasesSet));
		ToolTipManager.sharedInstance().registerComponent(this);
	}

	/**
	 * @return the tool tip of the node under the mouse pointer
	 */
	@Override
	public String getToolTipText(final MouseEvent event) {
		final TreePath path = getPathForLocation(event.getX(), event.getY());
		return path == null ? null : ((RenveliaTreeNode) path.getLastPathComponent()).getToolTipText();
	}

	/**
	 * Shows the nodes again as they are now, e.g. after the run mode changed.
	 */
	public void refresh() {
		((DefaultTreeModel) getModel()).reload();
	}

	/**
	 * Shows a dialog with a field for each execution UDF of the test case; the
	 * mandatory ones are marked while must fields are activated.
	 * 
	 * @param testCase
	 *            the test case
	 * @return true if the user confirmed, and the values were taken; false if
	 *         the user cancelled
	 */
	public boolean showUdfDialogOn(final TestCase testCase) {
		final JPanel panel = new JPanel(new GridLayout(0, 2, 6, 6));
		final List<JComponent> fields = new ArrayList<JComponent>();
		for (BasicUDFVO udf : testCase.getExecUdfs()) {
			final boolean mandatory = udf.isMustField() && MtaProperties.INSTANCE.getMustFieldActivated();
			final JComponent field;
			if (udf.getType() == BasicUDFVO.Type.CHECK) {
				field = new JUdfCheckBox(udf.isFilled(), mandatory);
			} else if (udf.getType() == BasicUDFVO.Type.CHOICE) {
				field = new JUdfComboBox(udf.getChoices(), mandatory);
				((JUdfComboBox) field).setSelectedItem(udf.getValue());
			} else {
				field = new JUdfTextField(udf.getValue(), mandatory);
			}
			panel.add(new JLabel(udf.getName() + (udf.isMustField() ? " *" : "")));
			panel.add(field);
			fields.add(field);
		}
		if (JOptionPane.showConfirmDialog(this, panel, Localizer.i18n(Localizer.Scope.MAIN, "udfdialog.title"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
			return false;
		}
		for (int i = 0; i < fields.size(); i++) {
			final JComponent field = fields.get(i);
			if (field instanceof JUdfCheckBox) {
				testCase.getExecUdfs().get(i).setValue(String.valueOf(((JUdfCheckBox) field).isSelected()));
			} else if (field instanceof JUdfComboBox) {
				final Object selected = ((JUdfComboBox) field).getSelectedItem();
				testCase.getExecUdfs().get(i).setValue(selected == null ? "" : selected.toString());
			} else {
				testCase.getExecUdfs().get(i).setValue(((JUdfTextField) field).getText());
			}
		}
		return true;
	}
}
