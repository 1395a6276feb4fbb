package renvelia.gui.components.tables;

import renvelia.gui.uidesigns.DefaultSizeTableHeaderUI;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Table of the program. Copying its rows leaves out the text of icon columns,
 * and its header can keep columns at default widths until the user first
 * drags it.
 */
public class RenveliaTable extends JTable {

	private static final long serialVersionUID = 1L;

	/**
	 * @param model
	 *            model of the table
	 */
	public RenveliaTable(final TableModel model) {
		super(model);
	}

	/**
	 * Wraps the transfer handler of the UI again each time the UI is installed,
	 * since the UI replaces the wrapper, which is a UI resource.
	 */
	@Override
	public void updateUI() {
		super.updateUI();
		if (getTransferHandler() != null && !(getTransferHandler() instanceof TableTransferHandlerWrapper)) {
			setTransferHandler(new TableTransferHandlerWrapper(getTransferHandler()));
		}
	}

	@Override
	protected JTableHeader createDefaultTableHeader() {
		return new JTableHeader(columnModel) {
			private static final long serialVersionUID = 1L;

			/**
			 * Keeps the delegate, with the default widths it holds, and installs it
			 * again.
			 */
			@Override
			public void updateUI() {
				setUI(getUI() instanceof DefaultSizeTableHeaderUI ? getUI() : new DefaultSizeTableHeaderUI());
			}
		};
	}

	/**
	 * Keeps a column at a default width until the user first presses or drags
	 * on the header.
	 * 
	 * @param column
	 *            index of the column in the column model
	 * @param width
	 *            default width in pixels
	 */
	public void setDefaultColumnWidth(final int column, final int width) {
		final DefaultSizeTableHeaderUI headerUI = (DefaultSizeTableHeaderUI) getTableHeader().getUI();
		headerUI.setUserDefinedColumnWidth(column, width);
		headerUI.setDefaultColumnWidthInUse(true);
	}
}
