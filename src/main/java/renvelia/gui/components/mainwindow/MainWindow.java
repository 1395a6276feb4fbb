/*
 * Builds the main window around the tree that DataAccessor already holds, so it must be created
 * only after a document has been loaded. Selecting a node calls show, which first saves a pending
 * comment into the previously selected test case and then replaces the testCase field. The
 * toolbar, comment field, parameter table and duration label all read that one field. A Swing
 * timer redraws the duration twice a second, the fail button goes through fail's checks before a
 * verdict is set, and the File menu writes reports through DataAccessor.
 */
package renvelia.gui.components.mainwindow;

import de.belsavo.itbmta.exception.EmptyUdfException;
import de.belsavo.itbmta.exception.TestCaseErrorIDNotFoundException;
import de.belsavo.itbmta.gui.Representative;
import de.belsavo.itbmta.gui.tree.Parameter;
import de.belsavo.itbmta.gui.tree.TestCase;

import renvelia.BuildInfo;
import renvelia.datamodel.DataAccessor;
import renvelia.datamodel.RunModeHandler;
import renvelia.datamodel.Verdict;
import renvelia.gui.Localizer;
import renvelia.gui.components.tables.RenveliaTable;
import renvelia.gui.uidesigns.constants.ButtonConstants;
import renvelia.gui.uidesigns.mainwindow.FailButtonDropdownUI;
import renvelia.gui.uidesigns.mainwindow.RenveliaCheckBoxMenuItemUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;

/**
 * The main window: the tree of the loaded test document and the details of
 * the selected test case, with the fail button and the timer.
 */
public class MainWindow extends JFrame {

	private static final long serialVersionUID = 1L;

	private final JTextArea description = new JTextArea(6, 30);
	private final JTextField comment = new JTextField();
	private final JLabel duration = new JLabel();
	private final JToggleButton timerButton = new JToggleButton(text("toolbar.timer"));
	private final ParameterTableModel parameterModel = new ParameterTableModel();
	/**
	 * Null while no test case is selected; set only by show.
	 */
	private TestCase testCase;

	/**
	 * Builds the window around the tree of the loaded document.
	 */
	public MainWindow() {
		super("Renvelia " + BuildInfo.displayVersion());
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setJMenuBar(createMenuBar());

		// Lists only the verdicts whose fail flag is set, FAIL and ERROR, so choosing an item
		// always requests a failing verdict.
		final JComboBox<Verdict> failButton = new JComboBox<Verdict>(Verdict.failVerdicts().toArray(new Verdict[0]));
		failButton.setUI(new FailButtonDropdownUI());
		final Dimension failButtonSize = new Dimension(40, ButtonConstants.BUTTON_SIZE.height);
		failButton.setPreferredSize(failButtonSize);
		failButton.setMaximumSize(failButtonSize);
		// after the popup has closed
		failButton.addActionListener(e -> SwingUtilities.invokeLater(() -> fail((Verdict) failButton.getSelectedItem())));
		// Runs only with a selected test case, because show disables this button whenever testCase
		// is null. Deselecting pauses rather than stops, so the next start continues from the time
		// already measured.
		timerButton.addActionListener(e -> {
			if (timerButton.isSelected()) {
				testCase.getTimer().start();
			} else {
				testCase.getTimer().pause();
			}
		});
		final JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		toolBar.add(failButton);
		toolBar.add(timerButton);

		description.setEditable(false);
		description.setLineWrap(true);
		description.setWrapStyleWord(true);
		// The comment is stored both on Enter and on focus loss, so an edit is kept even if the
		// user clicks elsewhere without confirming it.
		comment.addActionListener(e -> takeComment());
		comment.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(final FocusEvent e) {
				takeComment();
			}
		});
		final RenveliaTable parameters = new RenveliaTable(parameterModel);
		parameters.setDefaultColumnWidth(0, 150);
		final JPanel specification = new JPanel(new BorderLayout(4, 4));
		specification.add(new JLabel(text("detail.description")), BorderLayout.NORTH);
		specification.add(new JScrollPane(description), BorderLayout.CENTER);
		final JPanel execution = new JPanel(new GridLayout(0, 1, 4, 4));
		execution.add(new JLabel(text("detail.comment")));
		execution.add(comment);
		execution.add(duration);
		final JPanel details = new JPanel(new BorderLayout(4, 4));
		details.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		details.add(specification, BorderLayout.NORTH);
		details.add(new JScrollPane(parameters), BorderLayout.CENTER);
		details.add(execution, BorderLayout.SOUTH);

		// If the selection is cleared, getLastSelectedPathComponent returns null and show empties
		// the details.
		DataAccessor.getTree().addTreeSelectionListener(e -> show(DataAccessor.getTree().getLastSelectedPathComponent()));
		final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(DataAccessor.getTree()),
				details);
		splitPane.setOneTouchExpandable(true);
		getContentPane().add(toolBar, BorderLayout.NORTH);
		getContentPane().add(splitPane, BorderLayout.CENTER);
		// Puts the details into their empty state before any node is selected; takeComment does
		// nothing here because testCase is still null.
		show(null);
		// Redraws the label every 500 ms, so the seconds keep advancing while the selected test
		// case's timer runs; the callback runs on the event dispatch thread.
		new Timer(500, e -> showDuration()).start();
		setSize(900, 600);
		setLocationRelativeTo(null);
	}

	private static String text(final String key) {
		return Localizer.i18n(Localizer.Scope.MAIN, key);
	}

	private JMenuBar createMenuBar() {
		final JMenu file = new JMenu(text("menu.file"));
		file.add(new RenveliaMenuItem(text("menu.file.report"))).addActionListener(e -> writeReport(false));
		file.add(new RenveliaMenuItem(text("menu.file.summary"))).addActionListener(e -> writeReport(true));
		file.addSeparator();
		file.add(new RenveliaMenuItem(text("menu.file.exit"))).addActionListener(e -> System.exit(0));
		final JCheckBoxMenuItem executionMode = new JCheckBoxMenuItem(text("menu.view.execution"));
		executionMode.setUI(new RenveliaCheckBoxMenuItemUI());
		// The run mode is set before refresh, so reloading the model makes the tree read each
		// node's children again under the new mode.
		executionMode.addActionListener(e -> {
			RunModeHandler.setRunMode(executionMode.isSelected() ? RunModeHandler.RunMode.EXECUTION : RunModeHandler.RunMode.VIEW);
			DataAccessor.getTree().refresh();
		});
		final JMenu view = new JMenu(text("menu.view"));
		view.add(executionMode);
		final JMenuBar menuBar = new JMenuBar();
		menuBar.add(file);
		menuBar.add(view);
		return menuBar;
	}

	/**
	 * Shows the details of a selected test case; other nodes show none.
	 */
	private void show(final Object selected) {
		// Must run before testCase is replaced; otherwise the text still in the field would be
		// stored on the newly selected test case.
		takeComment();
		testCase = selected instanceof TestCase ? (TestCase) selected : null;
		description.setText(testCase == null ? "" : testCase.getCommentOfSpecification());
		comment.setText(testCase == null ? "" : testCase.getCommentOfExecution());
		comment.setEnabled(testCase != null);
		timerButton.setEnabled(testCase != null);
		// A paused timer shows as unselected, matching the button's listener, where deselecting
		// means pause.
		timerButton.setSelected(testCase != null && testCase.getTimer().isRunning());
		// Makes the table read its row count again from the new test case, which is zero when none
		// is selected.
		parameterModel.fireTableDataChanged();
		showDuration();
	}

	private void showDuration() {
		// Integer division gives whole seconds, e.g. 65432 ms is shown as 65.
		duration.setText(testCase == null ? " "
				: MessageFormat.format(text("detail.duration"), testCase.getDuration() / 1000, testCase.getTimerStatus()));
	}

	private void takeComment() {
		// The setter is called only when the text differs, so a focus loss without an edit leaves
		// the test case untouched.
		if (testCase != null && !comment.getText().equals(testCase.getCommentOfExecution())) {
			testCase.setCommentOfExecution(comment.getText());
		}
	}

	/**
	 * Sets a fail verdict on the selected test case once it has an error
	 * reference and its mandatory execution UDFs are filled, and stops its
	 * timer.
	 */
	private void fail(final Verdict verdict) {
		// The fail button stays enabled when nothing is selected, so a null test case has to be
		// ignored here.
		if (testCase == null) {
			return;
		}
		try {
			// A missing error reference is reported before empty mandatory UDFs. Either failure
			// returns early, leaving the verdict and the timer unchanged.
			testCase.checkErrorIDsByFail(null);
			testCase.checkMustExecUDFs();
		} catch (TestCaseErrorIDNotFoundException | EmptyUdfException e) {
			JOptionPane.showMessageDialog(this, e.getMessage(), text("fail.refused"), JOptionPane.WARNING_MESSAGE);
			return;
		}
		testCase.setVerdict(verdict);
		testCase.getTimer().stop();
		// setSelected fires no action event, so the pause listener does not run again on a timer
		// that is already stopped.
		timerButton.setSelected(false);
	}

	private void writeReport(final boolean summary) {
		// Stores a comment that is still being typed, so the report includes it.
		takeComment();
		final JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File(summary ? "summary.xml" : "report.xml"));
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			try {
				// A failed write only shows an error dialog; a cancelled chooser writes nothing.
				DataAccessor.writeReport(chooser.getSelectedFile(), summary);
			} catch (IOException e) {
				JOptionPane.showMessageDialog(this, e.getMessage(), text("report.failed"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * A menu item drawn by the look and feel's RenveliaMenuItemUI.
	 */
	private static final class RenveliaMenuItem extends JMenuItem {
		private static final long serialVersionUID = 1L;

		RenveliaMenuItem(final String text) {
			super(text);
		}

		/**
		 * UIManager looks up the UI delegate under this key in the look and feel defaults, not
		 * under the standard menu item key.
		 */
		@Override
		public String getUIClassID() {
			return "RenveliaMenuItemUI";
		}
	}

	/**
	 * The parameters of the selected test case: name, value and whether it is
	 * confirmed; a value edited is set on the test case and its children.
	 */
	private final class ParameterTableModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		private final String[] columns = { text("parameters.name"), text("parameters.value"), text("parameters.confirmed") };

		@Override
		public int getRowCount() {
			// With zero rows the table never calls getValueAt, so the other methods can assume
			// testCase is not null.
			return testCase == null ? 0 : testCase.getParameterCount();
		}

		@Override
		public int getColumnCount() {
			return columns.length;
		}

		@Override
		public String getColumnName(final int column) {
			return columns[column];
		}

		@Override
		public Class<?> getColumnClass(final int column) {
			// Boolean makes JTable draw the confirmed column as check boxes; only the value column
			// can be edited.
			return column == 2 ? Boolean.class : String.class;
		}

		@Override
		public boolean isCellEditable(final int row, final int column) {
			return column == 1;
		}

		@Override
		public Object getValueAt(final int row, final int column) {
			if (column == 0) {
				return testCase.getParameterName(row);
			}
			if (column == 1) {
				// A null parameter value is shown as an empty string.
				return testCase.getParameterValue(row) == null ? "" : testCase.getParameterValue(row).toString();
			}
			return testCase.getParameter(row).isConfirmed();
		}

		@Override
		public void setValueAt(final Object value, final int row, final int column) {
			setParameterValue(testCase, row, value);
			// The whole table is refreshed, since setting a multi parameter can change rows other
			// than the edited one.
			fireTableDataChanged();
		}
	}

	/**
	 * Sets a parameter of the test case and its children, as the parameter
	 * table does: the name of one of the parameter's representatives sets the
	 * whole multi parameter to that representative.
	 */
	static void setParameterValue(final TestCase testCase, final int row, final Object value) {
		// The edited text is compared with each representative's toString. The first match sets
		// the parent multi parameter, named by getParentName, to that representative object.
		// Without a match, or without representatives, the raw value is set under the parameter's
		// own name.
		final Parameter param = testCase.getParameter(row);
		if (param.getReps() != null) {
			for (Representative rep : param.getReps()) {
				if (rep.toString().equals(value)) {
					testCase.setParameterValue(param.getParentName(), rep, null);
					return;
				}
			}
		}
		testCase.setParameterValue(param.getName(), value, null);
	}
}
