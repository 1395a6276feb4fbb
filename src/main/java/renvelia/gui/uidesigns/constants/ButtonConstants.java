package renvelia.gui.uidesigns.constants;

import renvelia.gui.uidesigns.util.ColorScheme;

import java.awt.Color;
import java.awt.Dimension;

/**
 * Colours, sizes and gradients of the buttons and button popups.
 */
public abstract class ButtonConstants {

	/** COLOR OF THE FOCUS RECTANGLE OF A BUTTON */
	public static final Color DETAIL_FOCUSED = new Color(110, 110, 110);
	/** HIGHLIGHT COLOR, E.G. FOR A MANDATORY FIELD THAT IS STILL UNFILLED */
	public static final Color DETAILS_POPUP_HIGHLIGHT = new Color(232, 128, 33);

	/** SIZE OF A TOOL BAR BUTTON; THE FAIL BUTTON POPUP IS AS WIDE */
	public static final Dimension BUTTON_SIZE = new Dimension(120, 50);

	/** GRADIENT OF A BUTTON IN NORMAL STATE */
	public static final ColorScheme DETAIL_NORMAL_GRADIENT = new ColorScheme(new Color(245, 245, 245),
			new Color(214, 214, 214));
	/** GRADIENT OF A BUTTON UNDER THE MOUSE POINTER */
	public static final ColorScheme DETAIL_MOUSEOVER_GRADIENT = new ColorScheme(new Color(255, 255, 255),
			new Color(228, 228, 228));
	/** GRADIENT OF A PRESSED BUTTON */
	public static final ColorScheme DETAIL_CLICKED_GRADIENT = new ColorScheme(new Color(196, 196, 196),
			new Color(226, 226, 226));
	/** GRADIENT OF A PRESSED OR SELECTED TOGGLE BUTTON */
	public static final ColorScheme TOGGLE_BUTTON_CLICKED_GRADIENT = new ColorScheme(new Color(178, 178, 178),
			new Color(208, 208, 208));
	/** GRADIENT OF THE ARROW BUTTON OF A COMBO BOX */
	public static final ColorScheme DROP_DOWN_ARROW_GRADIENT = new ColorScheme(new Color(240, 240, 240),
			new Color(208, 208, 208));
	/** GRADIENT BEHIND THE ITEMS OF A BUTTON POPUP, WHICH ARE WRITTEN IN THE BRIGHT FONT COLOR */
	public static final ColorScheme POPUP_BACKGROUND_GRADIENT = new ColorScheme(new Color(104, 104, 104),
			new Color(80, 80, 81));
	/** GRADIENT OF THE POPUP MENU OF A BUTTON */
	public static final ColorScheme POPUP_NORMAL_GRADIENT = new ColorScheme(new Color(96, 96, 96),
			new Color(74, 74, 74));
}
