package renvelia.gui.uidesigns.mainwindow;

import renvelia.gui.uidesigns.constants.MainWindowConstants;
import renvelia.gui.uidesigns.util.ColorScheme;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

public class RenveliaMenuUI extends BasicMenuUI {

    private ColorScheme highlightGradient;

    public static ComponentUI createUI(JComponent x) {
	return new RenveliaMenuUI();
    }

    /**
     * Without arguments the shared selected-menu gradient is used.
     */
    public RenveliaMenuUI() {
	this(MainWindowConstants.MENU_SELECTED_GRADIENT);
    }

    public RenveliaMenuUI(ColorScheme hlColorScheme) {
	highlightGradient = hlColorScheme;
    }

    /*
     * Overrides the methods in BasicMenuUI class to customize the JMenu UI of
     * the MainWindowMenuBar
     */
    protected void paintBackground(Graphics g, JMenuItem currMenuItem,
	    Color hlColor) {
	/*
	 * Overrides the Menu UI-delegate method. This is just the selection
	 * background part of the Menu, which is the gradient-filled rectangular
	 * shape around the menu when the mouse pointer is over it.
	 */
	paintHightlight(g, currMenuItem, highlightGradient);
    }

    /**
     * Called from paintBackground, whose hlColor argument is ignored in favour of the gradient
     * chosen at construction.
     */
    protected void paintHightlight(Graphics g, JMenuItem menu,
	    ColorScheme hlGradient) {
	/*
	 * Paints the highlight gradient behind the menu while it is armed or
	 * selected, otherwise fills it with its background color.
	 */
	ButtonModel model = menu.getModel();
	Color oldColor = g.getColor();
	int menuWidth = menu.getWidth();
	int menuHeight = menu.getHeight();
	Graphics2D g2d = (Graphics2D) g;

	// Unlike menu items, the gradient fills the whole menu from 0,0 with no inset. A non-opaque
	// menu that is not highlighted paints nothing, so the background behind it shows.
	if (menuItem.isOpaque()) {
	    if (model.isArmed()
		    || (menuItem instanceof JMenu && model.isSelected())) {
		hlGradient.paintGradient(g2d, menuWidth, menuHeight,
			ColorScheme.Direction.FROM_TOP_TO_BOTTOM);
	    } else {
		g.setColor(menuItem.getBackground());
		g.fillRect(0, 0, menuWidth, menuHeight);
	    }
	    g.setColor(oldColor);
	} else if (model.isArmed()
		|| (menuItem instanceof JMenu && model.isSelected())) {
	    hlGradient.paintGradient(g2d, menuWidth, menuHeight,
		    ColorScheme.Direction.FROM_TOP_TO_BOTTOM);
	    g.setColor(oldColor);
	}
    }
}
