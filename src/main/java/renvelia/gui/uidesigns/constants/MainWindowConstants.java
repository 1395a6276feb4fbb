package renvelia.gui.uidesigns.constants;

import renvelia.gui.uidesigns.util.ColorScheme;

import java.awt.Color;

/**
 * Gradients of the menus of the main window.
 */
public abstract class MainWindowConstants {

	/** GRADIENT OF THE MENU BAR */
	public static final ColorScheme MENUBAR_BACKGROUND_GRADIENT = new ColorScheme(new Color(240, 240, 240),
			new Color(214, 214, 214));
	/** GRADIENT BEHIND A SELECTED MENU */
	public static final ColorScheme MENU_SELECTED_GRADIENT = new ColorScheme(new Color(208, 208, 208),
			new Color(184, 184, 184));
}
