/*
 * Table header UI that can pin chosen columns to fixed widths until the user starts resizing.
 * Widths are stored per column index and applied only while default widths are in use. Each paint
 * reapplies them by setting min and max width to the same value in both the header's and the
 * table's column model. The mouse handler widens those limits on press or drag and raises the
 * resize flag, after which paint stops pinning.
 */
package renvelia.gui.uidesigns;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicTableHeaderUI;

public class DefaultSizeTableHeaderUI extends BasicTableHeaderUI {

	/**
	 * Only ever set to true, by the mouse handler, and nothing here clears it, so after the first
	 * press or drag the stored widths are no longer enforced for this UI instance.
	 */
	private boolean columnResizeActived = false;
	private boolean defaultColumnWidthInUse = false;
	/**
	 * Keys are used directly as column-model indices; values are widths in pixels.
	 */
	private final Map<Integer, Integer> columnWidthDefaults = new HashMap<Integer, Integer>();

	protected void setColumnSizesForPaint() {
		if (!columnResizeActived && defaultColumnWidthInUse
				&& !columnWidthDefaults.isEmpty()) {
			Set<Integer> columns = columnWidthDefaults.keySet();
			// When the stored widths don't match the column count, every stored column is pinned
			// and the others take the remaining space.
			if (columnWidthDefaults.size() != header.getTable()
					.getColumnCount()) {
				// When the number of specified columns differs from the
				// total number of columns
				for (Iterator<Integer> iterator = columns.iterator(); iterator
						.hasNext();) {
					int column = iterator.next();
					header.getColumnModel().getColumn(column)
							.setMaxWidth(columnWidthDefaults.get(column));
					header.getColumnModel().getColumn(column)
							.setMinWidth(columnWidthDefaults.get(column));
					header.getTable().getColumnModel().getColumn(column)
							.setMaxWidth(columnWidthDefaults.get(column));
					header.getTable().getColumnModel().getColumn(column)
							.setMinWidth(columnWidthDefaults.get(column));
				}
			}
			if (columnWidthDefaults.size() == header.getTable()
					.getColumnCount()) {
				// When number of specified columns equals total number of
				// columns
				int keyForBiggestValue = 0;
				int biggestValue = 0;
				for (Iterator<Integer> iterator = columns.iterator(); iterator
						.hasNext();) {
					int column = iterator.next();
					// Ties go to the key met last, since >= replaces an equal value. Example:
					// {0:40, 1:200, 2:80} on a three-column table picks column 1.
					if (columnWidthDefaults.get(column) >= biggestValue) {
						biggestValue = columnWidthDefaults.get(column);
						keyForBiggestValue = column;
					}
				}
				for (Iterator<Integer> iterator = columns.iterator(); iterator
						.hasNext();) {
					int column = iterator.next();
					// The widest column stays free so the table can still fill its width; in the
					// example columns 0 and 2 are fixed at 40 and 80.
					if (column != keyForBiggestValue) {
						header.getColumnModel().getColumn(column)
								.setMaxWidth(columnWidthDefaults.get(column));
						header.getColumnModel().getColumn(column)
								.setMinWidth(columnWidthDefaults.get(column));
						header.getTable().getColumnModel().getColumn(column)
								.setMaxWidth(columnWidthDefaults.get(column));
						header.getTable().getColumnModel().getColumn(column)
								.setMinWidth(columnWidthDefaults.get(column));
					}
				}
			}
		}
	}

	/**
	 * Reapplied on each paint so the limits follow later changes to the map or the flags.
	 */
	public void paint(Graphics g, JComponent c) {
		setColumnSizesForPaint();
		super.paint(g, c);
	}

	protected MouseInputListener createMouseInputListener() {
		return new DefaultSizeMouseInputHandler();
	}

	private class DefaultSizeMouseInputHandler extends MouseInputHandler {

		public void mousePressed(MouseEvent e) {
			if (defaultColumnWidthInUse
					&& !columnWidthDefaults.isEmpty()) {
				Set<Integer> columns = columnWidthDefaults.keySet();
				for (Iterator<Integer> iterator = columns
						.iterator(); iterator.hasNext();) {
					// Limits are relaxed to between 15 and the header width before the base
					// handler runs, so the resize it starts is not blocked by the pinned widths.
					int column = iterator.next();
					header.getColumnModel()
							.getColumn(column).setMaxWidth(header.getWidth());
					header.getColumnModel().getColumn(column).setMinWidth(15);
					header.getTable()
							.getColumnModel().getColumn(column)
							.setMaxWidth(header.getWidth());
					header.getTable()
							.getColumnModel().getColumn(column).setMinWidth(15);
				}
				columnResizeActived = true;
			}
			super.mousePressed(e);
		}

		public void mouseDragged(MouseEvent e) {
			// With an empty map the loop runs zero times, so the flag stays unchanged.
			if (defaultColumnWidthInUse) {
				Set<Integer> columns = columnWidthDefaults.keySet();
				for (Iterator<Integer> iterator = columns
						.iterator(); iterator.hasNext();) {
					int column = iterator.next();
					header.getColumnModel()
							.getColumn(column).setMaxWidth(header.getWidth());
					header.getColumnModel().getColumn(column).setMinWidth(15);
					header.getTable()
							.getColumnModel().getColumn(column)
							.setMaxWidth(header.getWidth());
					header.getTable()
							.getColumnModel().getColumn(column).setMinWidth(15);
					columnResizeActived = true;
				}
			}
			super.mouseDragged(e);
		}
	}

	public void setDefaultColumnWidthInUse(boolean use) {
		this.defaultColumnWidthInUse = use;
	}

	public boolean isDefaultColumnWidthInUse() {
		return this.defaultColumnWidthInUse;
	}

	/**
	 * A later call for the same column replaces its width.
	 */
	public void setUserDefinedColumnWidth(int column, int width) {
		columnWidthDefaults.put(column, width);
	}

	public void clearUserDefinedColumns() {
		columnWidthDefaults.clear();
	}
}
