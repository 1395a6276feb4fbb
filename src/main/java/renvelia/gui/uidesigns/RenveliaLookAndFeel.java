/*
 * Look and feel built on Metal that swaps in the program's own UI delegate classes and restyles
 * fonts, colors, borders and tooltips. getDefaults copies Metal's defaults into an
 * ExtendedUIDefaults, whose separate override map wins over its own table on every lookup. Most
 * settings go into that override map through putExtended. A sweep over the copied keys then forces
 * a common font, selection background and disabled color on any key whose name contains the
 * matching word.
 */
package renvelia.gui.uidesigns;

import renvelia.gui.uidesigns.constants.ButtonConstants;
import renvelia.gui.uidesigns.constants.ElementConstants;
import renvelia.gui.uidesigns.constants.WindowConstants;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ToolTipManager;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Own LookAndFeel with designed UI delegates and some global adaptations of
 * existing ones.
 */
public class RenveliaLookAndFeel extends MetalLookAndFeel {

	private static final long serialVersionUID = 1L;

	/**
	 * {@inheritDoc}
	 */
	public UIDefaults getDefaults() {
		ExtendedUIDefaults myDefaults = new ExtendedUIDefaults(super
				.getDefaults());
		// UIDefaults loads the delegate classes named below through the ClassLoader entry, so they
		// are found with this class's loader.
		myDefaults.putExtended("ClassLoader", RenveliaLookAndFeel.class.getClassLoader());

		myDefaults.putExtended("MenuUI",
				"renvelia.gui.uidesigns.mainwindow.RenveliaMenuUI");
		myDefaults.putExtended("MenuBarUI",
				"renvelia.gui.uidesigns.mainwindow.RenveliaMenuBarUI");
		myDefaults
				.putExtended("RenveliaMenuItemUI",
						"renvelia.gui.uidesigns.mainwindow.RenveliaMenuItemUI");
		myDefaults.putExtended("ScrollBarUI",
				"renvelia.gui.uidesigns.mainwindow.RenveliaScrollBarUI");
		myDefaults.putExtended("CheckBoxUI",
				"renvelia.gui.uidesigns.detailwindow.RenveliaCheckBoxUI");
		myDefaults.putExtended("ComboBoxUI",
				"renvelia.gui.uidesigns.detailwindow.RenveliaComboBoxUI");
		myDefaults.putExtended("ButtonUI",
				"renvelia.gui.uidesigns.mainwindow.RenveliaButtonUI");
		myDefaults.putExtended("TreeUI",
				"renvelia.gui.uidesigns.detailwindow.RenveliaTreeUI");
		myDefaults.putExtended("RadioButtonUI",
				"renvelia.gui.uidesigns.detailwindow.RenveliaRadioButtonUI");
		myDefaults.putExtended("SpinnerUI",
				"renvelia.gui.uidesigns.detailwindow.RenveliaSpinnerUI");
		myDefaults.putExtended("ToggleButtonUI",
				"renvelia.gui.uidesigns.detailwindow.RenveliaToggleButtonUI");
		myDefaults.putExtended("SplitPaneUI",
				"renvelia.gui.uidesigns.detailwindow.RenveliaSplitPaneUI");
		myDefaults.putExtended("TextFieldUI",
				"renvelia.gui.uidesigns.detailwindow.RenveliaTextFieldUI");
		myDefaults.putExtended("TextAreaUI",
				"renvelia.gui.uidesigns.detailwindow.RenveliaTextAreaUI");

		myDefaults
				.putExtended("Button.focus", ButtonConstants.DETAIL_FOCUSED);

		myDefaults.put("ToolTip.font", WindowConstants.NORMAL_FONT);
		myDefaults.put("ToolTip.border", BorderFactory.createLineBorder(
				WindowConstants.DARK_BORDER_COLOR, 2));
		myDefaults.put("ToolTip.background",
				ElementConstants.SELECTION_BACKGROUND);
		myDefaults.put("ToolTipUI",
				"renvelia.gui.uidesigns.detailwindow.RenveliaToolTipUI");
		// Tooltips stay until the pointer leaves; this changes the shared ToolTipManager each time
		// defaults are built.
		ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);

		myDefaults.putExtended("MenuItem.disabledForeground",
				WindowConstants.DISABLE_TEXT_COLOR);
		myDefaults.putExtended("TextField.border",
				ElementConstants.TEXT_BORDER);
		myDefaults.putExtended("TextArea.border",
				ElementConstants.MARGIN_BORDER);
		myDefaults.putExtended("TabbedPaneUI",
				"renvelia.gui.uidesigns.detailwindow.RenveliaTabbedPaneUI");

		// Apply common font, selection background and disabled text color
		Enumeration<Object> keys = myDefaults.keys();
		// keys() lists only the Hashtable entries: the copied Metal keys plus those added with
		// put. A key set only through putExtended, such as RenveliaMenuItemUI, is not visited
		// unless Metal already had it.
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			// Matching is case-sensitive: Button.font matches, but a key spelled with a capital
			// Font does not.
			if (key.toString().contains("font")) {
				myDefaults.putExtended(key, WindowConstants.NORMAL_FONT);
			}
			if (key.toString().contains("selectionBackground")) {
				myDefaults.putExtended(key,
						ElementConstants.SELECTION_BACKGROUND);
			}
			if (key.toString().contains("disabledForeground")
					|| key.toString().contains("disabledText")) {
				myDefaults.putExtended(key, WindowConstants.DISABLE_TEXT_COLOR);
			}
		}

		// If the button border is compound, its outer part becomes a 3-pixel empty border on all
		// sides and its inner part is kept; other border types are left unchanged.
		Border border = myDefaults.getBorder("Button.border");
		if (border instanceof CompoundBorder) {
			Border insideBorder = ((CompoundBorder) border).getInsideBorder();
			Border newBorder = new BorderUIResource.CompoundBorderUIResource(
					BorderFactory.createEmptyBorder(3, 3, 3, 3), insideBorder); // top,left,bottom,right
			myDefaults.putExtended("Button.border", newBorder);
			myDefaults.putExtended("ToggleButton.border", newBorder);
		}

		myDefaults.putExtended("OptionPane.minimumSize", new Dimension(256, 105));

		// Default button follows the current focus owner
		myDefaults.putExtended("Button.defaultButtonFollowsFocus", true);

		return myDefaults;
	}

	/**
	 * Lookups check the override map, then this table, then the wrapped original, so putExtended
	 * entries hide put entries of the same key.
	 */
	private static class ExtendedUIDefaults extends UIDefaults {
		private static final long serialVersionUID = 1L;
		private final UIDefaults original;
		private final Map<Object, Object> extended;

		public ExtendedUIDefaults(UIDefaults defs) {
			extended = new HashMap<Object, Object>();
			// Values are read through defs.get, which resolves lazy entries, from a snapshot of
			// the key set.
			for (Object key : new HashSet<Object>(defs.keySet())) {
				put(key, defs.get(key));
			}
			original = defs;
		}

		@Override
		public Object get(Object key) {
			if (extended.containsKey(key)) {
				return extended.get(key);
			} else if (super.get(key) != null) {
				return super.get(key);
			} else {
				return original.get(key);
			}
		}

		@Override
		public Object get(Object key, Locale l) {
			if (extended.containsKey(key)) {
				return extended.get(key);
			} else if (super.get(key) != null) {
				return super.get(key);
			} else {
				// The locale reaches only the original defaults; the first two lookups ignore it.
				return original.get(key, l);
			}
		}

		/**
		 * A null value removes the override so lookups fall back to the table; returns the
		 * previous override or null.
		 */
		public Object putExtended(Object key, Object value) {
			return value == null ? extended.remove(key) : extended
					.put(key, value);
		}
	}

}
