package renvelia.gui.uidesigns.constants;

import renvelia.gui.uidesigns.util.ColorScheme;
import renvelia.gui.uidesigns.util.GraphicsUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLayeredPane;

/**
 * The purpose of this file is to separate values which are used by both windows
 * but have different values depending on the window which is referenced.
 */

/**
 * Used to keep constants easy to use.
 */
public abstract class WindowConstants {

    /**
     * All five fonts below share this family, so changing it restyles every menu font at once.
     */
    private static final String FONT_NAME = "sans-serif";

    // FONT PROPERTIES
    //
    /** BOLD DEFAULT MENU FONT PROPERTIES */
    public static final Font BOLD_FONT = new Font(FONT_NAME, Font.BOLD, 11);
    /** NORMAL DEFAULT MENU FONT PROPERTIES */
    public static final Font NORMAL_FONT = new Font(FONT_NAME, Font.PLAIN, 11);
    /** NORMAL FONT, ONE POINT BIGGER */
    public static final Font BIGGER_FONT = new Font(FONT_NAME, Font.PLAIN, 12);
    /** BOLD FONT, ONE POINT BIGGER */
    public static final Font BIGGER_BOLD_FONT = new Font(FONT_NAME, Font.BOLD,
            12);
    /** ITALIC FONT */
    public static final Font ITALIC_Font = new Font(FONT_NAME, Font.ITALIC, 11);
    /** BRIGHT FONT COLOR */
    public static final Color BRIGHT_FONT_COLOR = Color.WHITE;
    /** FONT COLOR FOR SPLASH SCREEN TEXT */
    public static final Color SPLASH_FONT_COLOR = new Color(112, 113, 114);
    /** DARK FONT COLOR */
    public static final Color DARK_FONT_COLOR = new Color(74, 74, 74);
    // BORDER COLORS

    /** DARK BORDER COLOR */
    public static final Color DARK_BORDER_COLOR = new Color(165, 161, 161);
    /** WINDOW BORDER COLOR */
    public static final Color WINDOW_BORDER_COLOR = new Color(130, 130, 130);

    // GREEN COLOR

    /** Green color */
    public static final Color BELSAVO_GREEN = new Color(0, 148, 108);

    // GLOBAL CONSTANTS

    /** Window icon border width. */
    public static final int ICON_BORDER_WIDTH = 5;

    // COMMON CONSTANTS END

    // MAIN TITLE PROPERTIES

    /** MAIN TITLE HEIGHT * */
    public static final int MAIN_TITLE_HEIGHT = 27;
    /** MAIN TITLE MARGIN, measured from the border of the main window * */
    public static final int MAIN_TITLE_MARGIN = 10;
    /** MAIN TITLE SIDE MARGIN, measured from the border of the main window * */
    public static final int MAIN_TITLE_SIDEMARGIN = 4;

    // MAIN TEXT TITLE COLOR PROPERTIES

    /** MAIN TEXT TITLE COLOR PROPERTITES * */
    public static final Color MAIN_TEXT_TITLE_COLOR = new Color(255, 255, 255);

    // TITLE LINE COLOR PROPERTIES

    /** MAIN TITLE LINE COLOR * */
    public static final Color MAIN_TITLE_LINECOLOR = new Color(87, 87, 87);
    /** MAIN TITLE LINE SHADE COLOR * */
    public static final Color MAIN_TITLE_LINESHADECOLOR = new Color(158, 158,
            158);

    // TITLE MARGIN PROPERTIES

    /** MAIN TITLE VERTICAL MARGIN * */
    public static final int MAIN_TEXT_TITLE_VERTICAL_MARGIN = 3;
    /** MAIN TITLE LEFT HORIZONTAL MARGIN * */
    public static final int MAIN_TEXT_TITLE_LEFT_HORIZONTAL_MARGIN = 5;
    /** MAIN TITLE RIGHT HORIZONTAL MARGIN * */
    public static final int MAIN_TEXT_TITLE_RIGHT_HORIZONTAL_MARGIN = 30;
    /** MAIN CLOSE ICON VERTICAL MARGIN * */
    public static final int MAIN_CLOSEICON_VERTICAL_MARGIN = 10;
    /** MAIN CLOSE ICON HORIZONTAL MARGIN * */
    public static final int MAIN_CLOSEICON_HORIZONTAL_MARGIN = 5;
    /** MAIN RESIZE ICON VERTICAL MARGIN * */
    public static final int MAIN_RESIZEICON_VERTICAL_MARGIN = 0;
    /** MAIN RESIZE ICON HORIZONTAL MARGIN * */
    public static final int MAIN_RESIZEICON_HORIZONTAL_MARGIN = 0;

    // ICON LAYER PROPERTY

    /**
     * MAIN CONTROL LAYER WHERE ICONS ARE LOCATED. IT IS ONE ABOVE THE PALETTE
     * LAYER SO IT SHOWS UP ON TOP.
     */
    public static final int MAIN_CONTROL_LAYER = JLayeredPane.PALETTE_LAYER
            .intValue() + 1;

    // IMAGE LOCATION PROPERTIES.

    /** MAIN WINDOW CLOSE ICON * */
    public static final ImageIcon MAIN_CLOSEICON = GraphicsUtilities
            .createImageIcon("ICON_X_normal.png", true);
    /** MAIN WINDOW MOUSE OVER CLOSE ICON * */
    public static final ImageIcon MAIN_CLOSEICON_MOUSEOVER = GraphicsUtilities
            .createImageIcon("ICON_X_mouseover.png", true);
    /** MAIN WINDOW RESIZE ICON * */
    public static final ImageIcon MAIN_RESIZEICON = GraphicsUtilities
            .createImageIcon("ICON_ScaleWindow.png", true);

    /*****************
     * GRADIENT COLOR BACKGROUND
     *****************/

    /** MAIN BACKGROUND COLOR * */
    public static final Color MAIN_BGCOLOR = new Color(70, 70, 70, 0);

    /** DISABLE TEXT COLOR */
    public static final Color DISABLE_TEXT_COLOR = new Color(143, 143, 143);

    /**
     * Built once at class load and shared by every caller of getBackground(true). ColorScheme has
     * an add method, so adding stops to this instance would change all main windows.
     */
    public static final ColorScheme MAIN_BACKGROUND = buildMainGradient();

    private static ColorScheme buildMainGradient() {

        ColorScheme result = new ColorScheme();

        Color one = new Color(80, 80, 81);
        Color two = new Color(80, 80, 81);
        // Both colours are the same (80, 80, 81), so this single stop paints a flat fill rather
        // than a visible gradient.
        result.add(100f, one, two);

        return result;
    }

    // DETAIL WINDOW PROPERTIES

    public static final Dimension DETAILS_WINDOW_MINIMUMSIZE = new Dimension(
            240, 140);

    // DETAIL TITLE PROPERTIES

    /** DETAIL TITLE HEIGHT * */
    public static final int DETAIL_TITLE_HEIGHT = 27;
    /** DETAIL TITLE MARGIN * */
    public static final int DETAIL_TITLE_MARGIN = 10;
    /** DETAIL TITLE SIDE MARGIN * */
    public static final int DETAIL_TITLE_SIDEMARGIN = 4;

    // DETAIL TEXT TITLE COLOR PROPERTITES

    /** DETAIL TEXT TITLE COLOR, THE DARK FONT COLOR */
    public static final Color DETAIL_TEXT_TITLE_COLOR = DARK_FONT_COLOR;

    // TITLE LINE COLOR PROPERTIES

    /** DETAIL TITLE LINE COLOR * */
    public static final Color DETAIL_TITLE_LINECOLOR = new Color(180, 180, 180);
    /** DETAIL TITLE LINE SHADE COLOR * */
    public static final Color DETAIL_TITLE_LINESHADECOLOR = new Color(230,
            230, 230);

    // TITLE MARGIN PROPERTIES

    /** DETAIL TITLE VERTICAL MARGIN * */
    public static final int DETAIL_TEXT_TITLE_VERTICAL_MARGIN = 3;
    /** DETAIL TITLE LEFT HORIZONTAL MARGIN * */
    public static final int DETAIL_TEXT_TITLE_LEFT_HORIZONTAL_MARGIN = 5;
    /** DETAIL TITLE RIGHT HORIZONTAL MARGIN * */
    public static final int DETAIL_TEXT_TITLE_RIGHT_HORIZONTAL_MARGIN = 30;
    /** DETAIL CLOSE ICON VERTICAL MARGIN * */
    public static final int DETAIL_CLOSEICON_VERTICAL_MARGIN = 10;
    /** DETAIL CLOSE ICON HORIZONTAL MARGIN * */
    public static final int DETAIL_CLOSEICON_HORIZONTAL_MARGIN = 5;
    /** DETAIL RESIZE ICON VERTICAL MARGIN * */
    public static final int DETAIL_RESIZEICON_VERTICAL_MARGIN = 0;
    /** DETAIL RESIZE ICON HORIZONTAL MARGIN * */
    public static final int DETAIL_RESIZEICON_HORIZONTAL_MARGIN = 0;

    // ICON LAYER PROPERTY

    /**
     * DETAIL CONTROL LAYER WHERE ICONS ARE LOCATED. IT IS ONE ABOVE THE PALETTE
     * LAYER SO IT SHOWS UP ON TOP.
     */
    public static final int DETAIL_CONTROL_LAYER = JLayeredPane.PALETTE_LAYER
            .intValue() + 1;

    // IMAGE LOCATION PROPERTIES.

    /** DETAIL WINDOW CLOSE ICON * */
    public static final ImageIcon DETAIL_CLOSEICON = GraphicsUtilities
            .createImageIcon("ICON_X_normal.png", false);
    /** DETAIL WINDOW MOUSE OVER CLOSE ICON * */
    public static final ImageIcon DETAIL_CLOSEICON_MOUSEOVER = GraphicsUtilities
            .createImageIcon("ICON_X_mouseover.png", false);
    /** DETAIL WINDOW RESIZE ICON * */
    public static final ImageIcon DETAIL_RESIZEICON = GraphicsUtilities
            .createImageIcon("ICON_ScaleWindow.png", false);

    // DETAIL BACKGROUND COLOR
    /** Detail background color * */
    public static final Color DETAIL_BGCOLOR = new Color(180, 180, 180, 0);

    /**
     * Built once at class load and shared by every caller of getBackground(false). Stops added to
     * it later would affect every detail window.
     */
    public static final ColorScheme DETAIL_BACKGROUND = buildDetailGradient();

    // gradient of the detail window, getting darker towards the bottom
    private static ColorScheme buildDetailGradient() {

        ColorScheme result = new ColorScheme();

        Color one = new Color(185, 185, 185);
        Color two = new Color(185, 185, 185);
        // The first stop is flat at grey 185.
        result.add(1f, one, two);
        // The second stop runs from grey 185 down to the darker 164. It is the only stop here
        // given the extra true argument.
        result.add(185f, one, new Color(164, 164, 164), true);

        return result;

    }

    // SIZE
    public static final int TEXT_TITLE_HEIGHT = 15;
    public static final int RESIZE_BAR_WIDTH = 5;

    public static final Dimension RESIZE_CORNER_SIZE = new Dimension(10, 10);

    // MAIN HELPER FUNCTIONS

    public static int getTitleHeight(boolean mainwindow) {
        // Every helper below takes true for the main window and false for the detail window. Both
        // title heights are 27 today, so this one returns the same value either way.
        return (mainwindow) ? MAIN_TITLE_HEIGHT : DETAIL_TITLE_HEIGHT;
    }

    public static int getTitleMargin(boolean mainwindow) {
        return (mainwindow) ? MAIN_TITLE_MARGIN : DETAIL_TITLE_MARGIN;
    }

    public static int getTitleSideMargin(boolean mainwindow) {
        return (mainwindow) ? MAIN_TITLE_SIDEMARGIN : DETAIL_TITLE_SIDEMARGIN;
    }

    public static Color getTextTitleColor(boolean mainwindow) {
        return (mainwindow) ? MAIN_TEXT_TITLE_COLOR : DETAIL_TEXT_TITLE_COLOR;
    }

    public static Color getTitleLineColor(boolean mainwindow) {
        return (mainwindow) ? MAIN_TITLE_LINECOLOR : DETAIL_TITLE_LINECOLOR;
    }

    public static Color getTitleLineShadeColor(boolean mainwindow) {
        return (mainwindow) ? MAIN_TITLE_LINESHADECOLOR
                : DETAIL_TITLE_LINESHADECOLOR;
    }

    public static int getTextTitleVMargin(boolean mainwindow) {
        return (mainwindow) ? MAIN_TEXT_TITLE_VERTICAL_MARGIN
                : DETAIL_TEXT_TITLE_VERTICAL_MARGIN;
    }

    public static int getTextTitleLeftHMargin(boolean mainwindow) {
        return (mainwindow) ? MAIN_TEXT_TITLE_LEFT_HORIZONTAL_MARGIN
                : DETAIL_TEXT_TITLE_LEFT_HORIZONTAL_MARGIN;
    }

    public static int getTextTitleRightHMargin(boolean mainwindow) {
        return (mainwindow) ? MAIN_TEXT_TITLE_RIGHT_HORIZONTAL_MARGIN
                : DETAIL_TEXT_TITLE_RIGHT_HORIZONTAL_MARGIN;
    }

    public static int getCloseIconVMargin(boolean mainwindow) {
        return (mainwindow) ? MAIN_CLOSEICON_VERTICAL_MARGIN
                : DETAIL_CLOSEICON_VERTICAL_MARGIN;
    }

    public static int getCloseIconHMargin(boolean mainwindow) {
        return (mainwindow) ? MAIN_CLOSEICON_HORIZONTAL_MARGIN
                : DETAIL_CLOSEICON_HORIZONTAL_MARGIN;
    }

    public static int getResizeIconVMargin(boolean mainwindow) {
        return (mainwindow) ? MAIN_RESIZEICON_VERTICAL_MARGIN
                : DETAIL_RESIZEICON_VERTICAL_MARGIN;
    }

    public static int getResizeIconHMargin(boolean mainwindow) {
        return (mainwindow) ? MAIN_RESIZEICON_HORIZONTAL_MARGIN
                : DETAIL_RESIZEICON_HORIZONTAL_MARGIN;
    }

    public static int getControlLayer(boolean mainwindow) {
        // Both layers equal PALETTE_LAYER (100) + 1 = 101. Controls placed here sit above
        // palette-layer components in the same JLayeredPane.
        return (mainwindow) ? MAIN_CONTROL_LAYER : DETAIL_CONTROL_LAYER;
    }

    public static ImageIcon getCloseIcon(boolean mainwindow) {
        // Main and detail icons load the same file names, but with a different second argument to
        // createImageIcon.
        return (mainwindow) ? MAIN_CLOSEICON : DETAIL_CLOSEICON;
    }

    public static ImageIcon getCloseIconMouseOver(boolean mainwindow) {
        return (mainwindow) ? MAIN_CLOSEICON_MOUSEOVER
                : DETAIL_CLOSEICON_MOUSEOVER;
    }

    public static ImageIcon getResizeIcon(boolean mainwindow) {
        return (mainwindow) ? MAIN_RESIZEICON : DETAIL_RESIZEICON;
    }

    public static Color getBackgroundColor(boolean mainwindow) {
        // Both colours have alpha 0 and so are fully transparent. Their RGB part only shows if the
        // alpha is raised.
        return (mainwindow) ? MAIN_BGCOLOR : DETAIL_BGCOLOR;
    }

    public static ColorScheme getBackground(boolean mainwindow) {
        return (mainwindow) ? MAIN_BACKGROUND : DETAIL_BACKGROUND;
    }

    /**
     * Static fields initialise in textual order. This one is only read after class loading,
     * through the helpers above or directly.
     */
    public static final ColorScheme DIVIDER_BACKGROUND_GRADIENTS = buildPaneDivider();

    private static ColorScheme buildPaneDivider() {
        ColorScheme dividercolor = new ColorScheme();
        Color gradientStart = new Color(204, 204, 204);
        Color gradientEnd = new Color(178, 178, 178);
        // Stop at 10f, running from grey 204 down to 178.
        dividercolor.add(10f, gradientStart, gradientEnd);
        return dividercolor;
    }
}
