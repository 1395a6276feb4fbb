package renvelia.gui.components.mainwindow.defects;

import de.belsavo.itbmta.gui.ErrorReferenceValue;
import de.belsavo.itbmta.gui.tree.RenveliaTreeNode;
import de.belsavo.itbmta.gui.tree.TestCase;

import renvelia.datamodel.DataAccessor;
import renvelia.gui.Localizer;
import renvelia.gui.components.mainwindow.TestCaseTree;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * Adds error references to the nodes of the tree.
 */
public final class ErrorReferenceHandler {

	private static final ErrorReferenceHandler INSTANCE = new ErrorReferenceHandler();

	private ErrorReferenceHandler() {
	}

	public static ErrorReferenceHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * Asks for an error reference for the node selected in the tree and adds it
	 * there; the test case of the node collects it with those of its subtree.
	 */
	public void addNewErrorRefValue() {
		final TestCaseTree tree = DataAccessor.getTree();
		if (!(tree.getLastSelectedPathComponent() instanceof RenveliaTreeNode)) {
			return;
		}
		final RenveliaTreeNode node = (RenveliaTreeNode) tree.getLastSelectedPathComponent();
		final String value = JOptionPane.showInputDialog(tree, Localizer.i18n(Localizer.Scope.MAIN, "errorreference.ask"),
				node.toString(), JOptionPane.QUESTION_MESSAGE);
		if (value == null || value.trim().isEmpty()) {
			return;
		}
		node.getErrorReferences().add(new ErrorReferenceValue(value.trim()));
		for (TreeNode above = node; above != null; above = above.getParent()) {
			if (above instanceof TestCase) {
				((TestCase) above).calcErrorReference();
				break;
			}
		}
		((DefaultTreeModel) tree.getModel()).nodeChanged(node);
	}
}
