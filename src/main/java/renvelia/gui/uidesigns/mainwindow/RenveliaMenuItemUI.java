package renvelia.gui.uidesigns.mainwindow;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuSelectionManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

public class RenveliaMenuItemUI extends BasicMenuItemUI {

    public RenveliaMenuItemUI() {
    }

    public static ComponentUI createUI(JComponent x) {
	return new RenveliaMenuItemUI();
    }

    /*
     * Overrides the methods in BasicMenuItemUI class to customize the MenuItem
     * of the MainWindowMenuBar
     */
    /**
     * Creates a new RenveliaMenuItemUI object.
     * 
     * @param itemSelectedFG
     *                Selected MenuItem foreground color
     * @param itemSelectedBG
     *                Selected MenuItem background color
     */
    public RenveliaMenuItemUI(Color itemSelectedFG, Color itemSelectedBG) {
	/*
	 * Sets the MenuItem color properties with the supplied colors.
	 */
	this.selectionForeground = itemSelectedFG;
	this.selectionBackground = itemSelectedBG;
    }

    /**
     * Creates a new RenveliaMenuItemUI object.
     * 
     * @param itemSelectedFG
     *                Selected MenuItem foreground color
     */
    public RenveliaMenuItemUI(Color itemSelectedFG) {
	this.selectionForeground = itemSelectedFG;
    }

    /**
     * Creates a new RenveliaMenuItemUI object.
     * 
     * @param accFG
     *                Accelerator foreground color
     * @param accSelectedFG
     *                Selected MenuItem accelerator foreground color
     * @param itemSelectedBG
     *                Selected MenuItem background color
     */
    public RenveliaMenuItemUI(Color accFG, Color accSelectedFG,
	    Color itemSelectedBG) {
	super();
	// Colors set here as plain values are kept when the delegate is installed, while fields left
	// null take the look and feel defaults.
	acceleratorForeground = accFG;
	acceleratorSelectionForeground = accSelectedFG;
	selectionBackground = itemSelectedBG;
    }

    /**
     * A highlighted item gets a rectangle inset 3 px on the left and 2 px on the right: width 100
     * fills x 3 to 97. It starts at y 2, so its last 2 rows fall outside the item.
     */
    protected void paintBackground(Graphics g, JMenuItem currMenuItem,
	    Color bgColor) {
	/*
	 * Overrides the MenuItem UI-delegate method. This is just the
	 * selection background part of the MenuItem, which is the rectangular
	 * shape around the MenuItem when the mouse pointer is over it.
	 */
	ButtonModel model = currMenuItem.getModel();
	Color oldColor = g.getColor();
	int menuWidth = currMenuItem.getWidth();
	int menuHeight = currMenuItem.getHeight();

	// Opaque items that are not highlighted are cleared to their own background. Non-opaque ones
	// paint nothing, so whatever lies behind them shows through.
	if (currMenuItem.isOpaque()) {
	    if (model.isArmed()
		    || (currMenuItem instanceof JMenu && model.isSelected())) {
		g.setColor(bgColor);
		g.fillRect(3, 2, menuWidth - 5, menuHeight);
	    } else {
		g.setColor(currMenuItem.getBackground());
		g.fillRect(0, 0, menuWidth, menuHeight);
	    }
	    // The caller's color is restored on every path that changed it.
	    g.setColor(oldColor);
	} else if (model.isArmed()
		|| (currMenuItem instanceof JMenu && model.isSelected())) {
	    g.setColor(bgColor);
	    g.fillRect(3, 2, menuWidth - 5, menuHeight);
	    g.setColor(oldColor);
	}
    }

    @Override
    protected void doClick(MenuSelectionManager msm) {
	// A disabled item ignores the click, so its action is not fired.
	if (menuItem.isEnabled()) {
	    super.doClick(msm);
	}
    }
}
