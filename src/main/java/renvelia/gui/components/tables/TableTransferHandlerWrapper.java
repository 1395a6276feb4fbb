/*
 * Wraps another TransferHandler so that copying from a JTable yields the usual clipboard content
 * minus the text of cells in Icon-typed columns. exportToClipboard collects the string form of
 * those cells for every selected row, lets the wrapped handler export as usual, then reads back
 * what it placed and replaces it with a Transferable that strips those strings from String data
 * when it is read. Non-String data and the flavor list pass through unchanged.
 */
package renvelia.gui.components.tables;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.plaf.UIResource;

/**
 * Implements UIResource so Swing treats this handler as a look-and-feel default rather than one
 * set by the application.
 */
class TableTransferHandlerWrapper extends TransferHandler implements
		UIResource {

	private static final long serialVersionUID = -7397983493232774961L;
	private final TransferHandler origin;

	public TableTransferHandlerWrapper(TransferHandler transferHandler) {
		this.origin = transferHandler;
	}

	@Override
	public void exportToClipboard(JComponent comp, Clipboard clip, int action)
			throws IllegalStateException {
		// The filter list is fixed here, from the current selection, and not when the clipboard is
		// later read.
		List<String> filteredStrings = getFilteredStrings(comp);
		origin.exportToClipboard(comp, clip, action);
		Transferable contents = clip.getContents(null);
		clip.setContents(new BasicTransferableWrapper(contents,
				filteredStrings), null);
	}

	public int getSourceActions(JComponent c) {
		return origin.getSourceActions(c);
	}

	private static List<String> getFilteredStrings(JComponent c) {
		List<String> filteredStrings = new ArrayList<String>();
		if (c instanceof JTable) {
			JTable table = (JTable) c;
			int colCount = table.getColumnCount();
			for (int i = 0; i < colCount; i++) {
				// List.contains uses Class.equals, so only a column whose getColumnClass is
				// exactly Icon matches; a subclass such as ImageIcon does not.
				if (getFilteredClasses().contains(table.getColumnClass(i))) {
					// If column i is an icon, then add to the filteredStrings
					int[] selectedRows = table.getSelectedRows();
					for (int k = 0; k < selectedRows.length; k++) {
						// Row and column are both view indices, matching what getSelectedRows
						// returns; two selected rows and one Icon column give two filters.
						filteredStrings.add(String.valueOf(table.getValueAt(
								selectedRows[k], i)));
					}
				}
			}
		}
		return filteredStrings;
	}

	private static List<Class<?>> getFilteredClasses() {
		List<Class<?>> filteredClasses = new ArrayList<Class<?>>();
		filteredClasses.add(Icon.class);
		return filteredClasses;
	}

	private class BasicTransferableWrapper implements Transferable,
			UIResource {
		private final Transferable originTransferable;
		private final List<String> filters;

		public BasicTransferableWrapper(Transferable originTransferable,
				List<String> filters) {
			this.originTransferable = originTransferable;
			this.filters = filters;
		}

		public Object getTransferData(DataFlavor flavor)
				throws UnsupportedFlavorException, IOException {

			Object originData = originTransferable.getTransferData(flavor);

			if (originData instanceof String) {
				// If it's a String, filter it
				return execSanitization((String) originData);
			}
			// Otherwise return original data
			return originData;
		}

		public DataFlavor[] getTransferDataFlavors() {
			return originTransferable.getTransferDataFlavors();
		}

		public boolean isDataFlavorSupported(DataFlavor flavor) {
			return originTransferable.isDataFlavorSupported(flavor);
		}

		private String execSanitization(String originData) {
			String sanitizedData = originData;
			Iterator<String> iterator = filters.iterator();
			while (iterator.hasNext()) {
				String filter = iterator.next();
				// An empty cell text leaves nothing to remove; its pattern would match forever.
				if (filter.isEmpty()) {
					continue;
				}
				List<Pattern> patterns = retrievePatternList(filter);
				Iterator<Pattern> patternIterator = patterns.iterator();
				while (patternIterator.hasNext()) {
					Pattern pattern = patternIterator.next();
					// After each removal a fresh matcher scans the shortened text from its start,
					// so removal repeats until the pattern no longer occurs. Example: filter "ok"
					// and text "ok\tA\nok\tB" lose both "ok\t" and become "A\nB".
					for (Matcher matcher = pattern.matcher(sanitizedData); matcher
							.find(); matcher = pattern.matcher(sanitizedData)) {
						sanitizedData = sanitizedData.substring(0,
								matcher.start())
								+ sanitizedData.substring(matcher.end(),
										sanitizedData.length());
					}
				}
			}
			return sanitizedData;
		}

		/**
		 * Patterns come most specific first: an HTML cell, then the text followed by a tab, then
		 * the bare text for a row's last cell, so the wider forms are removed before the bare
		 * text.
		 */
		private List<Pattern> retrievePatternList(String originData) {
			List<Pattern> patterns = new ArrayList<Pattern>();
			// Cell text is matched literally, not as a regular expression
			String literal = Pattern.quote(originData);
			Pattern htmlPattern = Pattern.compile("<td>" + literal
					+ "</td>");
			Pattern plainTextPattern = Pattern.compile(literal
					+ "\\t");
			Pattern lastPlainTextItem = Pattern.compile(literal);
			patterns.add(htmlPattern);
			patterns.add(plainTextPattern);
			patterns.add(lastPlainTextItem);
			return patterns;
		}
	}
}
