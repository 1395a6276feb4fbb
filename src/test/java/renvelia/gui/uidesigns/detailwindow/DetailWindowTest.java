/*
 * Checks the detail-window delegates by painting components off screen and reading pixels, or by
 * driving their actions directly. Combo boxes and UDF fields are outlined in the dark border
 * colour, or in the highlight colour while they are mandatory and unfilled. Text fields restore
 * their text on Escape and offer an edit popup, the spinner steps through icon buttons, the split
 * pane divider is a 12-pixel gradient with one-touch buttons, and the tool tip wraps long lines.
 * Small helpers paint a component and then pick one pixel or count coloured pixels.
 */
package renvelia.gui.uidesigns.detailwindow;

import static org.junit.jupiter.api.Assertions.*;
import static renvelia.gui.Laf.rgb;

import de.belsavo.itbmta.gui.*;

import renvelia.gui.Laf;
import renvelia.gui.components.RenveliaTextPopupAdapter;
import renvelia.gui.uidesigns.constants.*;
import renvelia.gui.uidesigns.constants.WindowConstants;
import renvelia.gui.uidesigns.util.ColorScheme;

import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.*;
import javax.swing.plaf.basic.*;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 13 to 17: combo box, text field, spinner and UDF check box, split pane, tool tip. */
class DetailWindowTest {

	/**
	 * Colours are packed as RGB ints so that they compare directly with pixels read back by
	 * Laf.rgb.
	 */
	private static final int DARK = rgb(WindowConstants.DARK_BORDER_COLOR);
	private static final int HIGHLIGHT = rgb(ButtonConstants.DETAILS_POPUP_HIGHLIGHT);
	/**
	 * Escape is looked up in the map for a focused ancestor, where the delegate binds it.
	 */
	private static final KeyStroke ESCAPE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

	@BeforeAll
	static void install() {
		Laf.install();
	}

	/** @return the colour of the left edge of the component painted in a panel */
	private static int edge(final JComponent c) {
		// The component is painted at 100 x 20, and pixel (0, 10) is the middle of the left edge,
		// where the outline lies.
		new JPanel(null).add(c);
		return rgb(Laf.paint(c, 100, 20), 0, 10);
	}

	@Test
	void comboBoxOutlinesValueAndEditorAndScrollsItsPopupAsNeeded() {
		final JComboBox<String> box = new JComboBox<String>(new String[] { "a", "b" });
		assertEquals(DARK, edge(box));
		box.setEditable(true);
		assertEquals(DARK, edge(box));
		assertEquals(new Insets(1, 2, 1, 0), ((JComponent) box.getEditor().getEditorComponent()).getInsets());
		// Accessible child 0 of a combo box UI is its popup, and the popup's first component is
		// the scroll pane around the list.
		final Container popup = (Container) box.getUI().getAccessibleChild(box, 0);
		assertEquals(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED,
				((JScrollPane) popup.getComponent(0)).getHorizontalScrollBarPolicy());
	}

	@Test
	void udfComboBoxMarksAnUnfilledMandatoryChoice() {
		// With a blank first entry selected and mandatory set, the box is highlighted. Choosing
		// "a", putting the blank second, or passing false for mandatory each give the dark edge.
		final JUdfComboBox box = new JUdfComboBox(Arrays.asList(" ", "a"), true);
		assertEquals(HIGHLIGHT, edge(box));
		box.setSelectedIndex(1);
		assertEquals(DARK, edge(box));
		assertEquals(DARK, edge(new JUdfComboBox(Arrays.asList("a", " "), true)));
		assertEquals(DARK, edge(new JUdfComboBox(Arrays.asList(" ", "a"), false)));
	}

	/** Gives the field a focus event, sets the text and presses Escape. */
	private static String escape(final JTextField field, final int focus, final String text) {
		// Redispatching the event runs the field's focus listeners without real window focus.
		// After FOCUS_GAINED, Escape goes back to the text held then; after FOCUS_LOST, Escape
		// leaves the text as it is.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(field, new FocusEvent(field, focus));
		field.setText(text);
		final Object key = field.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(ESCAPE);
		// The action is run with a null event, the way the key binding would run it.
		field.getActionMap().get(key).actionPerformed(null);
		return field.getText();
	}

	@Test
	void escapeRestoresTheTextOfFocusGain() {
		final JTextField field = new JTextField("old");
		assertEquals("old", escape(field, FocusEvent.FOCUS_GAINED, "new"));
		assertEquals("newer", escape(field, FocusEvent.FOCUS_LOST, "newer"));
		field.setEditable(false);
		// A read-only field has no Escape binding in that map at all.
		assertNull(field.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(ESCAPE));
	}

	/** @return the enabled flags (1, 0) of the edit menu's items */
	private static String editMenu(final JTextComponent text) {
		// The popup adapter must already be among the mouse listeners, set up when the component
		// is created.
		assertTrue(Arrays.stream(text.getMouseListeners()).anyMatch(RenveliaTextPopupAdapter.class::isInstance));
		final StringBuilder flags = new StringBuilder();
		// An instance initializer of an anonymous adapter builds the popup without a mouse event.
		// Only menu items add a flag, so separators leave no mark.
		new RenveliaTextPopupAdapter() {
			{
				for (Component item : createPopupMenu(text).getComponents()) {
					flags.append(item instanceof JMenuItem ? (item.isEnabled() ? "1" : "0") : "");
				}
			}
		};
		return flags.toString();
	}

	/** Cut and paste need an editable text, cut and copy a selection. */
	@Test
	void textComponentsOfferTheirEditActionsOnRightClick() {
		final JTextField field = new JTextField("abc");
		// The flags read in the order cut, copy, paste, then an item that stays enabled. No
		// selection gives 0011, a selection of "ab" gives 1111, and read-only with that selection
		// gives 0101.
		assertEquals("0011", editMenu(field));
		field.select(0, 2);
		assertEquals("1111", editMenu(field));
		field.setEditable(false);
		assertEquals("0101", editMenu(field));
		assertEquals("0011", editMenu(new JTextArea("abc")));
	}

	@Test
	void udfTextFieldKeeps255CharactersAndMarksAnUnfilledMandatoryField() {
		final JUdfTextField field = new JUdfTextField("x".repeat(250), false);
		field.setCaretPosition(250);
		// Adding 6 to 250 would make 256, which is over the 255 limit, so the whole insert is
		// refused rather than cut short.
		field.replaceSelection("y".repeat(6));
		assertEquals("x".repeat(250), field.getText());
		// Adding 5 reaches exactly 255, which is accepted.
		field.replaceSelection("y".repeat(5));
		assertEquals(255, field.getText().length());
		assertEquals(DARK, edge(field));
		// A single blank counts as unfilled, just like the empty string set further down.
		final JUdfTextField mandatory = new JUdfTextField(" ", true);
		assertEquals(HIGHLIGHT, edge(mandatory));
		mandatory.setText("x");
		assertEquals(DARK, edge(mandatory));
		mandatory.setText("");
		assertEquals(HIGHLIGHT, edge(mandatory));
	}

	@Test
	void spinnerStepsWithItsIconArrows() {
		final JSpinner spinner = new JSpinner(new SpinnerNumberModel(5, 0, 10, 1));
		for (Component c : spinner.getComponents()) {
			// BasicSpinnerUI names its arrow buttons this way; other children, such as the editor,
			// are skipped.
			final boolean next = "Spinner.nextButton".equals(c.getName());
			if (next || "Spinner.previousButton".equals(c.getName())) {
				final JButton button = (JButton) c;
				assertEquals("main/scrollbar/SB_Arrow_" + (next ? "up" : "down") + ".png",
						((ImageIcon) button.getIcon()).getDescription());
				button.doClick(0);
				// These checks hold only if the next button comes first in component order: 5 goes
				// to 6, and the previous button brings it back to 5.
				assertEquals(next ? 6 : 5, spinner.getValue());
			}
		}
	}

	/** @return how many pixels of the painted box are highlighted */
	private static int frame(final JUdfCheckBox box) {
		// Counts the pixels that are exactly the highlight colour. A framed box shows more than 40
		// of them, an unframed one none.
		return Laf.count(Laf.paint(box, 30, 20), ButtonConstants.DETAILS_POPUP_HIGHLIGHT);
	}

	@Test
	void udfCheckBoxIsFramedWhileMandatoryAndUnchecked() {
		assertTrue(frame(new JUdfCheckBox(false, true)) > 40);
		assertEquals(0, frame(new JUdfCheckBox(true, true)));
		assertEquals(0, frame(new JUdfCheckBox(false, false)));
		// Setting this system property to false switches mandatory marking off. It is cleared in
		// finally so that later tests see the default again.
		System.setProperty("mta.mustFieldActivated", "false");
		try {
			assertEquals(0, frame(new JUdfCheckBox(false, true)));
		} finally {
			System.clearProperty("mta.mustFieldActivated");
		}
	}

	/** @return the divider of a vertical one-touch split pane of 100 x 212, at 100 */
	private static BasicSplitPaneDivider divider() {
		final JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JPanel(), new JPanel());
		split.setOneTouchExpandable(true);
		// A size of 4 is asked for, yet the delegate lays the divider out 12 pixels high, as the
		// next test asserts.
		split.setDividerSize(4);
		// A root pane's content pane gives the split pane a parent, so that Laf.layout can give
		// the divider its bounds.
		new JRootPane().getContentPane().add(split);
		split.setSize(100, 212);
		split.setDividerLocation(100);
		Laf.layout(split);
		return ((BasicSplitPaneUI) split.getUI()).getDivider();
	}

	@Test
	void splitPaneHasATwelvePixelGradientDivider() {
		final BasicSplitPaneDivider divider = divider();
		assertEquals(12, divider.getHeight());
		final BufferedImage image = Laf.paint(divider, 100, 12);
		for (int y = 0; y < 12; y++) {
			// Rows 0 and 11 carry one fixed border colour, while rows 1 to 10 follow the divider
			// gradient evaluated over a height of 12. Column 70 is sampled.
			assertEquals(y % 11 == 0 ? 0x9B9B9B : rgb(WindowConstants.DIVIDER_BACKGROUND_GRADIENTS,
					ColorScheme.Direction.FROM_TOP_TO_BOTTOM, 12, y), rgb(image, 70, y));
		}
		// a pane that is not one-touch expandable paints its divider alike
		final JSplitPane plain = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JPanel(), new JPanel());
		assertEquals(rgb(image, 70, 5), rgb(Laf.paint(((BasicSplitPaneUI) plain.getUI()).getDivider(), 100, 12), 70, 5));
	}

	/** @return the divider's place after a click on its up (0) or down (1) button */
	private static int click(final BasicSplitPaneDivider divider, final int button) {
		((JButton) divider.getComponent(button)).doClick(0);
		Laf.layout(divider.getParent());
		return divider.getY();
	}

	private static void mouse(final BasicSplitPaneDivider divider, final int id, final int y) {
		divider.dispatchEvent(new MouseEvent(divider, id, 0, 0, 5, y, 1, false, MouseEvent.BUTTON1));
	}

	/** Up collapses, down restores or expands, up restores; the weight follows. */
	@Test
	void oneTouchButtonsCollapseAndRestoreAndTheWeightFollowsADrag() {
		final BasicSplitPaneDivider divider = divider();
		final JSplitPane split = divider.getBasicSplitPaneUI().getSplitPane();
		final int top = split.getInsets().top;
		// From 100, up goes to the top inset and down returns to 100. The weight is then 0.5,
		// which is 100 of the 200 pixels beside the 12-pixel divider. Down again gives 212 - 12 -
		// top, and up returns to 100.
		assertEquals(top, click(divider, 0));
		assertEquals(100, click(divider, 1));
		assertEquals(0.5, split.getResizeWeight());
		assertEquals(212 - 12 - top, click(divider, 1));
		assertEquals(100, click(divider, 0));
		// Dragging from y 5 to y -45 moves the divider 50 pixels up, to 50. The weight becomes 50
		// / 200 = 0.25.
		mouse(divider, MouseEvent.MOUSE_PRESSED, 5);
		mouse(divider, MouseEvent.MOUSE_DRAGGED, -45);
		mouse(divider, MouseEvent.MOUSE_RELEASED, -45);
		Laf.layout(split);
		assertEquals(50, divider.getY());
		assertEquals(0.25, split.getResizeWeight());
	}

	/** 250 characters become lines of 100, 100 and 50; a line break starts a line. */
	@Test
	void toolTipBreaksLinesLongerThanTheMaximumWidth() {
		final JToolTip tip = new JToolTip();
		tip.setTipText("x".repeat(250) + "\nshort");
		final FontMetrics metrics = tip.getFontMetrics(tip.getFont());
		// The text wraps into four lines: 100, 100 and 50 characters, then "short". The size adds
		// 10 pixels, and the subimages show a 5-pixel inset.
		final int line = metrics.getHeight();
		final int width = metrics.stringWidth("x".repeat(100));
		final int half = metrics.stringWidth("x".repeat(50));
		assertEquals(new Dimension(width + 10, 4 * line + 10), tip.getPreferredSize());
		final BufferedImage image = Laf.paint(tip, width + 10, 4 * line + 10);
		final Color background = tip.getBackground();
		// The third line has ink in its first 50-character half, while the area just past that
		// half is pure background. The fourth line starts with text.
		assertTrue(Laf.count(image.getSubimage(5, 5 + 2 * line, half, line), background) < half * line);
		assertEquals(50 * line, Laf.count(image.getSubimage(half + 8, 5 + 2 * line, 50, line), background));
		assertTrue(Laf.count(image.getSubimage(5, 5 + 3 * line, 15, line), background) < 15 * line);
		// a form feed near the end of a chunk ends the line there
		assertEquals("x".repeat(95) + "\f\n" + "y".repeat(54) + "\n",
				((RenveliaToolTipUI) tip.getUI()).transferString("x".repeat(95) + "\f" + "y".repeat(54)));
	}
}
