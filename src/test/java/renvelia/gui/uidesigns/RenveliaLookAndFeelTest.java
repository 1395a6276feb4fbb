/*
 * Installs the custom look and feel once and checks three things. Each standard Swing component
 * built afterwards must get its matching Renvelia delegate and be able to paint. UIManager and the
 * shared tool-tip manager must carry the configured fonts, colours, borders and sizes. The window
 * constants must hand out the right icons and background for the main and for the detail window.
 */
package renvelia.gui.uidesigns;

import static org.junit.jupiter.api.Assertions.*;

import renvelia.gui.Laf;
import renvelia.gui.uidesigns.constants.ElementConstants;
import renvelia.gui.uidesigns.constants.WindowConstants;
import renvelia.gui.uidesigns.detailwindow.*;
import renvelia.gui.uidesigns.mainwindow.*;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.MediaTracker;

import javax.swing.*;
import javax.swing.border.CompoundBorder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 11 and 23: delegates and defaults of the look and feel; helpers of the windows. */
class RenveliaLookAndFeelTest {

	/**
	 * Installation has to come before any component is built, because a Swing component takes its
	 * delegate and defaults when it is constructed.
	 */
	@BeforeAll
	static void install() {
		Laf.install();
	}

	@Test
	void everyComponentGetsItsDelegateAndPaints() throws Exception {
		final JComponent[] components = { new JCheckBox("c"), new JComboBox<String>(), new JButton("b"), new JTree(),
				new JRadioButton("r"), new JSpinner(), new JToggleButton("t"), new JSplitPane(), new JTextField("f"),
				new JTextArea("a"), new JScrollBar(), new JMenu("m"), new JMenuBar(), new JTabbedPane(), new JToolTip(),
				new JMenuItem("i") {
					// A custom UI class ID makes UIManager resolve this item to RenveliaMenuItemUI
					// rather than to the default menu item delegate.
					@Override
					public String getUIClassID() {
						return "RenveliaMenuItemUI";
					}
				} };
		final Class<?>[] delegates = { RenveliaCheckBoxUI.class, RenveliaComboBoxUI.class, RenveliaButtonUI.class,
				RenveliaTreeUI.class, RenveliaRadioButtonUI.class, RenveliaSpinnerUI.class,
				RenveliaToggleButtonUI.class, RenveliaSplitPaneUI.class, RenveliaTextFieldUI.class,
				RenveliaTextAreaUI.class, RenveliaScrollBarUI.class, RenveliaMenuUI.class, RenveliaMenuBarUI.class,
				RenveliaTabbedPaneUI.class, RenveliaToolTipUI.class, RenveliaMenuItemUI.class };
		for (int i = 0; i < components.length; i++) {
			final JComponent c = components[i];
			// The exact class returned by the component's getUI is compared, so a subclass of the
			// expected delegate would fail.
			assertSame(delegates[i], c.getClass().getMethod("getUI").invoke(c).getClass());
			// The null-layout panel gives the component a parent before Laf.paint renders it at 60
			// x 40.
			new JPanel(null).add(c);
			Laf.paint(c, 60, 40);
		}
	}

	@Test
	void globalDefaultsApply() {
		assertEquals(WindowConstants.NORMAL_FONT, new JLabel().getFont());
		assertEquals(ElementConstants.SELECTION_BACKGROUND, new JList<String>().getSelectionBackground());
		assertEquals(WindowConstants.DISABLE_TEXT_COLOR, UIManager.getColor("Button.disabledText"));
		assertEquals(WindowConstants.DISABLE_TEXT_COLOR, UIManager.getColor("MenuItem.disabledForeground"));
		assertSame(ElementConstants.TEXT_BORDER, new JTextField().getBorder());
		assertSame(ElementConstants.MARGIN_BORDER, new JTextArea().getBorder());
		// Buttons and toggle buttons share one compound border instance, whose outer part adds 3
		// pixels on every side.
		final CompoundBorder border = (CompoundBorder) new JButton().getBorder();
		assertEquals(new Insets(3, 3, 3, 3), border.getOutsideBorder().getBorderInsets(null));
		assertSame(border, new JToggleButton().getBorder());
		final JToolTip tip = new JToolTip();
		assertEquals(WindowConstants.NORMAL_FONT, tip.getFont());
		assertEquals(ElementConstants.SELECTION_BACKGROUND, tip.getBackground());
		// With a dismiss delay of Integer.MAX_VALUE, a tool tip stays up until the mouse leaves
		// its component.
		assertEquals(Integer.MAX_VALUE, ToolTipManager.sharedInstance().getDismissDelay());
		assertEquals(new Dimension(256, 105), UIManager.getDimension("OptionPane.minimumSize"));
		assertTrue(UIManager.getBoolean("Button.defaultButtonFollowsFocus"));
	}

	@Test
	void windowHelpersServeMainAndDetailWindow() {
		// The loop runs once per window kind. An icon's description carries its resource path
		// under main/ or detail/, and COMPLETE shows that the image really loaded.
		for (boolean main : new boolean[] { true, false }) {
			final ImageIcon[] icons = { WindowConstants.getCloseIcon(main),
					WindowConstants.getCloseIconMouseOver(main), WindowConstants.getResizeIcon(main) };
			final String[] names = { "ICON_X_normal", "ICON_X_mouseover", "ICON_ScaleWindow" };
			for (int i = 0; i < icons.length; i++) {
				assertEquals((main ? "main/" : "detail/") + names[i] + ".png", icons[i].getDescription());
				assertEquals(MediaTracker.COMPLETE, icons[i].getImageLoadStatus());
			}
			assertSame(main ? WindowConstants.MAIN_BACKGROUND : WindowConstants.DETAIL_BACKGROUND,
					WindowConstants.getBackground(main));
		}
	}
}
