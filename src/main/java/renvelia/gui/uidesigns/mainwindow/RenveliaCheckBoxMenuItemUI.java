package renvelia.gui.uidesigns.mainwindow;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.MenuSelectionManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxMenuItemUI;

/**
 * Custom {@link BasicCheckBoxMenuItemUI}.
 */

public class RenveliaCheckBoxMenuItemUI extends BasicCheckBoxMenuItemUI {
	/**
	 * Creates an instance of this class for the specified checkbox menu item
	 * <p>
	 * Do not call directly, needed for {@link javax.swing.UIManager UIManager}
	 * 
	 * @param checkboxMenuItem
	 *            checkbox menu item to create a UI for
	 * @return instance of the specified checkbox menu item
	 */
	public static ComponentUI createUI(final JComponent checkboxMenuItem) {
		// Every menu item gets its own instance.
		return new RenveliaCheckBoxMenuItemUI();
	}

	public RenveliaCheckBoxMenuItemUI() {
	}

	/**
	 * Creates a {@link RenveliaCheckBoxMenuItemUI} with the specified colors
	 * 
	 * @param accFG
	 *            foreground color for the accelerator
	 * @param accSelectedFG
	 *            foreground color when this item is selected (i.e. when it is
	 *            active and the accelerator is used)
	 * @param itemSelectedBG
	 *            background color when the item is selected
	 */
	public RenveliaCheckBoxMenuItemUI(final Color accFG, final Color accSelectedFG, final Color itemSelectedBG) {
		// The colours are stored in the fields inherited from the basic menu item UI.
		acceleratorForeground = accFG;
		acceleratorSelectionForeground = accSelectedFG;
		selectionBackground = itemSelectedBG;
	}

	/**
	 * Performs an action click event
	 * <p>
	 * The {@link RenveliaCheckBoxMenuItemUI} only processes this click events if
	 * the {@link javax.swing.JCheckBoxMenuItem JCheckBoxMenuItem} this UI
	 * belongs to is enabled
	 * 
	 * @param msm
	 *            menu selection manager
	 */
	@Override
	protected void doClick(MenuSelectionManager msm) {
		// A click on a disabled item is ignored completely. No action fires, the check state is
		// unchanged and the menu selection path stays as it is.
		if (menuItem.isEnabled()) {
			super.doClick(msm);
		}
	}
}
