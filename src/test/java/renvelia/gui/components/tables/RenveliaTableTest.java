package renvelia.gui.components.tables;

import static org.junit.jupiter.api.Assertions.*;

import renvelia.datamodel.Verdict;
import renvelia.gui.Laf;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;

import javax.swing.*;
import javax.swing.table.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Jobs 21 and 22: default column widths of the header, copy without the text of icon columns. */
class RenveliaTableTest {

	@BeforeAll
	static void install() {
		Laf.install();
	}

	/** @return the columns laid out at the width, after the header is painted */
	private static TableColumnModel layout(final RenveliaTable table, final int width) {
		new JPanel(null).add(table.getTableHeader());
		Laf.paint(table.getTableHeader(), width, 20);
		table.setSize(width, 20);
		table.doLayout();
		return table.getColumnModel();
	}

	private static void mouse(final JTableHeader header, final int id, final int x) {
		header.dispatchEvent(new MouseEvent(header, id, 0, 0, x, 5, 1, false, MouseEvent.BUTTON1));
	}

	/** Paints keep the width; the user's first press frees it, so a drag resizes it. */
	@Test
	void configuredColumnsKeepTheirWidthsUntilTheHeaderIsDragged() {
		final RenveliaTable table = new RenveliaTable(new DefaultTableModel(1, 3));
		table.setDefaultColumnWidth(0, 30);
		table.getTableHeader().updateUI();
		assertEquals(30, layout(table, 300).getColumn(0).getWidth());
		assertEquals(30, layout(table, 600).getColumn(0).getWidth());
		mouse(table.getTableHeader(), MouseEvent.MOUSE_PRESSED, 29);
		mouse(table.getTableHeader(), MouseEvent.MOUSE_DRAGGED, 79);
		layout(table, 600);
		mouse(table.getTableHeader(), MouseEvent.MOUSE_RELEASED, 79);
		assertEquals(80, layout(table, 600).getColumn(0).getWidth());
	}

	/** When every column has a default, the widest stays free to fill the table. */
	@Test
	void widestColumnStaysFreeWhenAllHaveDefaults() {
		final RenveliaTable table = new RenveliaTable(new DefaultTableModel(1, 3));
		final int[] widths = { 30, 80, 40, 530 };
		for (int i = 0; i < 3; i++) {
			table.setDefaultColumnWidth(i, widths[i]);
		}
		for (int i = 0; i < 3; i++) {
			assertEquals(widths[i == 1 ? 3 : i], layout(table, 600).getColumn(i).getWidth());
		}
	}

	private static String copy(final JTable table, final String type) throws Exception {
		final Clipboard clipboard = new Clipboard("test");
		table.getTransferHandler().exportToClipboard(table, clipboard, TransferHandler.COPY);
		return (String) clipboard.getContents(null).getTransferData(new DataFlavor(type + ";class=java.lang.String"));
	}

	/** Plain text and HTML lose the icon cells, also after the UI is updated; an empty one stays empty. */
	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void copyLeavesOutTheTextOfIconColumns() throws Exception {
		final Object[][] rows = { { "Alpha", Verdict.FAIL.getIcon(), "x" }, { "Beta", Verdict.PASS.getIcon(), "y" } };
		final RenveliaTable table = new RenveliaTable(new DefaultTableModel(rows, new Object[] { "A", "V", "B" }) {
			@Override
			public Class<?> getColumnClass(final int column) {
				return column == 1 ? Icon.class : String.class;
			}
		});
		table.setRowSelectionInterval(0, 1);
		for (int i = 0; i < 2; i++) {
			assertEquals("Alpha\tx\nBeta\ty", copy(table, "text/plain"));
			final String html = copy(table, "text/html");
			assertTrue(html.contains("<td>Alpha</td>") && !html.contains("verdicts") && !html.contains("<td></td>"));
			table.updateUI();
		}
		final ImageIcon blank = new ImageIcon();
		blank.setDescription("");
		table.setValueAt(blank, 1, 1);
		assertEquals("Alpha\tx\nBeta\t\ty", copy(table, "text/plain"));
	}
}
