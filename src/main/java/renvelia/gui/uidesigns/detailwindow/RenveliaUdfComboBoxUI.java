/*
 * Keeps the editor color of a JUdfComboBox in step with its mandatory and filled state. installUI
 * sets the color once and then registers an item listener that recomputes it on each selection
 * change; uninstallUI removes the listener before the superclass lets go of the combo box.
 */
package renvelia.gui.uidesigns.detailwindow;

import de.belsavo.itbmta.gui.JUdfComboBox;

import renvelia.gui.uidesigns.constants.ButtonConstants;
import renvelia.gui.uidesigns.constants.WindowConstants;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;

public class RenveliaUdfComboBoxUI extends RenveliaComboBoxUI {

	private final ItemListener borderUpdater = new ItemListener() {
		public void itemStateChanged(final ItemEvent e) {
			updateBorderColor();
		}
	};

	@Override
	public void installUI(final JComponent c) {
		super.installUI(c);
		// Computed before any item event arrives, so the first paint already shows the right
		// state.
		updateBorderColor();
		comboBox.addItemListener(borderUpdater);
	}

	/**
	 * The listener goes with the delegate, which no longer knows its combo box.
	 */
	@Override
	public void uninstallUI(final JComponent c) {
		comboBox.removeItemListener(borderUpdater);
		super.uninstallUI(c);
	}
	
	private void updateBorderColor() {
		// The cast requires the installed component to be a JUdfComboBox.
		if(((JUdfComboBox)comboBox).isMandatory() && !((JUdfComboBox)comboBox).isFilled()) {
			editorColor = ButtonConstants.DETAILS_POPUP_HIGHLIGHT;
		} else {
			editorColor = WindowConstants.DARK_BORDER_COLOR;
		}
	}
	
	/**
	 * Disabled state reuses the enabled colors, so a disabled box is not greyed out.
	 */
	@Override
	protected Color getDisabledForeground() {
		return comboBox.getForeground();
	}

	@Override
	protected Color getDisabledBackground() {
		return comboBox.getBackground();
	}
}
