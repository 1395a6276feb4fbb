/*
 * Paints main-window components into images and compares the pixels with the colour schemes from
 * the constants. It covers buttons in their rollover, pressed and selected states, corner masks,
 * the focus rectangle and the clip, the menu bar and a selected menu, and the scroll bar's track,
 * thumb and grip. It also checks the fail-verdict drop-down. Buttons are painted inside a red
 * parent, so pixels at a rounded corner show a red tint. The menu test drives the item delegates'
 * doClick with the shared MenuSelectionManager.
 */
package renvelia.gui.uidesigns.mainwindow;

import static org.junit.jupiter.api.Assertions.*;
import static renvelia.gui.Laf.rgb;
import static renvelia.gui.uidesigns.constants.ButtonConstants.*;
import static renvelia.gui.uidesigns.util.ColorScheme.Direction.*;

import renvelia.datamodel.Verdict;
import renvelia.gui.Laf;
import renvelia.gui.uidesigns.constants.*;
import renvelia.gui.uidesigns.util.ColorScheme;

import java.awt.*;
import java.awt.image.BufferedImage;

import javax.swing.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 12, 18, 19 and 20: buttons, menus, scroll bar and fail button. */
class MainWindowTest {

	/**
	 * The grip on the thumb must appear while the scroll bar is enabled and disappear when it is
	 * disabled.
	 */
	private static final Color GRIP = new Color(174, 174, 174);

	@BeforeAll
	static void install() {
		Laf.install();
	}

	/** @return the button painted at 40 x 30 in a red parent */
	private static BufferedImage paint(final AbstractButton button) {
		final JPanel parent = new JPanel(null);
		parent.setBackground(Color.RED);
		parent.add(button);
		return Laf.paint(button, 40, 30);
	}

	/** @return whether the pixels are all tinted by the red parent, i.e. not grey */
	private static boolean tinted(final BufferedImage image, final int... xy) {
		boolean tinted = true;
		for (int i = 0; i < xy.length; i += 2) {
			final int rgb = rgb(image, xy[i], xy[i + 1]);
			// A grey has equal red and blue bytes; blending with the red parent raises red above
			// blue. For example, 0xFF0000 has red 255 and blue 0.
			tinted &= (rgb >> 16) != (rgb & 0xFF);
		}
		return tinted;
	}

	private static void assertGradient(final ColorScheme scheme, final BufferedImage image) {
		// Rows 3 and 26 lie near the top and bottom of the 30-pixel paint, checked against the
		// scheme evaluated for height 30.
		for (int y : new int[] { 3, 26 }) {
			assertEquals(rgb(scheme, FROM_TOP_TO_BOTTOM, 30, y), rgb(image, 20, y));
		}
	}

	@Test
	void buttonsPaintAGradientPerStateInARoundedFrame() {
		final JButton button = new JButton();
		BufferedImage image = paint(button);
		assertGradient(DETAIL_NORMAL_GRADIENT, image);
		// The left edge at (0, 15) stays pure parent red, and the four inner corner pixels are
		// tinted, so all corners are rounded.
		assertEquals(0xFF0000, rgb(image, 0, 15));
		assertTrue(tinted(image, 1, 1, 38, 1, 1, 28, 38, 28));
		button.getModel().setRollover(true);
		assertGradient(DETAIL_MOUSEOVER_GRADIENT, paint(button));
		// Armed and pressed together select the clicked gradient, as a real mouse press would.
		button.getModel().setArmed(true);
		button.getModel().setPressed(true);
		assertGradient(DETAIL_CLICKED_GRADIENT, paint(button));
		final JToggleButton toggle = new JToggleButton();
		toggle.setSelected(true);
		image = paint(toggle);
		assertGradient(TOGGLE_BUTTON_CLICKED_GRADIENT, image);
		assertTrue(tinted(image, 1, 1, 38, 28));
	}

	/** Corner mask, focus rectangle and clip function. */
	@Test
	void buttonRoundsMaskedCornersFramesFocusAndClips() {
		final JButton button = new JButton() {
			@Override
			public boolean hasFocus() {
				return true;
			}
		};
		final ColorScheme normal = DETAIL_NORMAL_GRADIENT;
		// Corner mask 1 | 8 rounds only the top-left and bottom-right corners. Pixels (38, 1) and
		// (1, 28) stay untinted.
		final RenveliaButtonUI ui = new RenveliaButtonUI(normal, normal, normal, 1 | 8);
		button.setUI(ui);
		BufferedImage image = paint(button);
		assertTrue(tinted(image, 1, 1, 38, 28) && !tinted(image, 38, 1) && !tinted(image, 1, 28));
		final int focus = rgb(DETAIL_FOCUSED);
		// The focus rectangle sits 4 pixels inside the edge: (4, 4) and (35, 25) carry the focus
		// colour, while (3, 3) does not.
		assertTrue(focus == rgb(image, 4, 4) && focus == rgb(image, 35, 25) && focus != rgb(image, 3, 3));
		button.setFocusPainted(false);
		assertNotEquals(focus, rgb(paint(button), 4, 10));
		// The clip keeps the left half. With the button not opaque, x 30 stays fully transparent
		// (alpha 0), while x 10 shows the gradient.
		ui.setClip(bounds -> new Rectangle(0, 0, bounds.width / 2, bounds.height));
		button.setOpaque(false);
		image = paint(button);
		assertEquals(rgb(normal, FROM_TOP_TO_BOTTOM, 30, 15), rgb(image, 10, 15));
		assertEquals(0, image.getRGB(30, 15) >>> 24);
	}

	@Test
	void menuBarAndSelectedMenuPaintTheirGradients() {
		final JMenuBar bar = new JMenuBar();
		final JMenu menu = new JMenu("File");
		bar.add(menu);
		final ColorScheme background = MainWindowConstants.MENUBAR_BACKGROUND_GRADIENT;
		// x 90 lies to the right of the only menu, so it shows the bar background.
		assertEquals(rgb(background, FROM_TOP_TO_BOTTOM, 20, 16), rgb(Laf.paint(bar, 100, 20), 90, 16));
		menu.setSelected(true);
		final int y = menu.getHeight() - 2;
		// The selected gradient is evaluated over the menu height, y + 2, and sampled two pixels
		// above its bottom.
		assertEquals(rgb(MainWindowConstants.MENU_SELECTED_GRADIENT, FROM_TOP_TO_BOTTOM, y + 2, y),
				rgb(Laf.paint(bar, 100, 20), 1, y));
	}

	/** A click on a disabled item neither fires nor closes the menu. */
	@Test
	void disabledMenuItemsIgnoreAClick() {
		final MenuSelectionManager manager = MenuSelectionManager.defaultManager();
		final JMenuItem item = new JMenuItem("Open") {
			@Override
			public String getUIClassID() {
				return "RenveliaMenuItemUI";
			}
		};
		final JCheckBoxMenuItem check = new JCheckBoxMenuItem("Wrap");
		check.setUI(new RenveliaCheckBoxMenuItemUI());
		// A one-element array holds the count, so the listener lambda can change it.
		final int[] fired = { 0 };
		for (JMenuItem menuItem : new JMenuItem[] { item, check }) {
			menuItem.addActionListener(e -> fired[0]++);
			for (boolean enabled : new boolean[] { false, true }) {
				menuItem.setEnabled(enabled);
				// Each item is put alone on the selected path. On a disabled item, doClick keeps
				// the path at length 1 and fires nothing; on an enabled item it clears the path
				// and fires once. The counter is reset for each item.
				manager.setSelectedPath(new MenuElement[] { menuItem });
				if (menuItem == check) {
					((RenveliaCheckBoxMenuItemUI) check.getUI()).doClick(manager);
				} else {
					((RenveliaMenuItemUI) item.getUI()).doClick(manager);
				}
				assertEquals(enabled ? 0 : 1, manager.getSelectedPath().length);
				assertEquals(enabled ? 1 : 0, fired[0]);
			}
			fired[0] = 0;
		}
		// The single enabled click has switched the check box item on.
		assertTrue(check.isSelected());
	}

	@Test
	void scrollBarPaintsTrackThumbWithGripAndArrowButtons() {
		final JScrollBar bar = new JScrollBar(JScrollBar.VERTICAL, 0, 20, 0, 100);
		final ColorScheme track = ElementConstants.SCROLLBAR_GRADIENT;
		final ColorScheme thumb = ElementConstants.SCROLLBAR_THUMB_GRADIENT;
		// The scroll bar is painted 15 x 200. At value 0 the thumb starts at the top, so y 18 lies
		// on it and y 150 on the track. Columns 2 and 12 follow the left-to-right gradients for
		// width 15.
		BufferedImage image = Laf.paint(bar, 15, 200);
		for (int x : new int[] { 2, 12 }) {
			assertEquals(rgb(track, FROM_LEFT_TO_RIGHT, 15, x), rgb(image, x, 150));
			assertEquals(rgb(thumb, FROM_LEFT_TO_RIGHT, 15, x), rgb(image, x, 18));
		}
		assertTrue(Laf.count(image, GRIP) > 0 && Laf.count(image, new Color(227, 227, 227)) > 0);
		for (int i = 0; i < 2; i++) {
			// Component 0 carries the down arrow and component 1 the up arrow.
			assertEquals("main/scrollbar/SB_Arrow_" + (i == 0 ? "down" : "up") + ".png",
					((ImageIcon) ((RenveliaScrollButton) bar.getComponent(i)).getIcon()).getDescription());
		}
		bar.setEnabled(false);
		image = Laf.paint(bar, 15, 200);
		// When disabled, the thumb is not drawn: y 18 shows the track gradient and no grip pixel
		// remains.
		assertEquals(rgb(track, FROM_LEFT_TO_RIGHT, 15, 12), rgb(image, 12, 18));
		assertEquals(0, Laf.count(image, GRIP));
	}

	@Test
	void failButtonOffersVerdictsWithIconsAndFlipsItsArrow() {
		final JComboBox<Object> box = new JComboBox<Object>(Verdict.failVerdicts().toArray());
		box.setUI(new FailButtonDropdownUI());
		for (Verdict verdict : Verdict.failVerdicts()) {
			final JLabel cell = (JLabel) box.getRenderer().getListCellRendererComponent(new JList<Object>(), verdict,
					0, true, true);
			assertSame(verdict.getIcon(), cell.getIcon());
			assertEquals(verdict.toString(), cell.getText());
			// Each cell gets the verdict's own icon and text, with padding of 3 vertically and 10
			// horizontally.
			assertEquals(new Insets(3, 10, 3, 10), cell.getInsets());
		}
		// Painting lays out the box, which gives the arrow button its width of 40.
		Laf.paint(box, 120, 50);
		final JButton arrow = (JButton) box.getComponent(0);
		assertEquals(40, arrow.getWidth());
		final JPopupMenu popup = (JPopupMenu) box.getUI().getAccessibleChild(box, 0);
		// Showing the popup flips the arrow icon to up, and hiding it turns it back to down.
		for (boolean visible : new boolean[] { true, false }) {
			popup.setVisible(visible);
			assertEquals("main/failbutton/ICON_DropDown_" + (visible ? "up" : "down") + ".png",
					((ImageIcon) arrow.getIcon()).getDescription());
		}
	}
}
