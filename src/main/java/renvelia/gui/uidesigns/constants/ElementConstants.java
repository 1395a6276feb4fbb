package renvelia.gui.uidesigns.constants;

import renvelia.gui.uidesigns.util.ColorScheme;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Colours, borders and gradients of the elements inside the windows: texts,
 * tables, lists and scroll bars.
 */
public abstract class ElementConstants {

	/** BACKGROUND OF SELECTED TEXT, ROWS AND ITEMS, AND OF TOOL TIPS */
	public static final Color SELECTION_BACKGROUND = new Color(204, 230, 222);
	/** BACKGROUND OF TABLE CONTENTS */
	public static final Color TABLE_CONTENT_BACKGROUND = new Color(250, 250, 250);
	/** COLOR OF THE LINES BETWEEN TABLE CONTENTS */
	public static final Color TABLE_CONTENT_LINES = new Color(210, 210, 210);
	/** BORDER COLOR OF THE SCROLL BAR BUTTONS */
	public static final Color SCROLLBAR_BORDER_COLOR = new Color(180, 180, 180);

	/** BORDER OF A TEXT FIELD: A DARK LINE AND A SMALL MARGIN */
	public static final Border TEXT_BORDER = BorderFactory.createCompoundBorder(
			BorderFactory.createLineBorder(WindowConstants.DARK_BORDER_COLOR), BorderFactory.createEmptyBorder(1, 3, 1, 3));
	/** BORDER OF A TEXT AREA: A MARGIN ONLY */
	public static final Border MARGIN_BORDER = BorderFactory.createEmptyBorder(3, 3, 3, 3);

	/** GRADIENT OF THE SCROLL BAR TRACK AND BUTTONS */
	public static final ColorScheme SCROLLBAR_GRADIENT = new ColorScheme(new Color(236, 236, 236),
			new Color(216, 216, 216));
	/** GRADIENT OF THE SCROLL BAR THUMB */
	public static final ColorScheme SCROLLBAR_THUMB_GRADIENT = new ColorScheme(new Color(214, 214, 214),
			new Color(188, 188, 188));
}
