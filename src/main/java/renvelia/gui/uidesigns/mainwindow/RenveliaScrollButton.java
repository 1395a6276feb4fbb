/*
 * Arrow button used by RenveliaScrollBarUI, with a preferred size fixed at 15 by 15 pixels. The
 * constructor sets an arrow icon by orientation and a matte border that leaves out one side: the
 * bottom for NORTH, the top for SOUTH, the left for EAST and the right for WEST. It then installs
 * a RenveliaButtonUI that gets the scroll-bar gradient for all three gradient arguments, running
 * left to right for NORTH and SOUTH and top to bottom for EAST and WEST.
 */
package renvelia.gui.uidesigns.mainwindow;

import renvelia.gui.uidesigns.constants.ElementConstants;
import renvelia.gui.uidesigns.util.ColorScheme;
import renvelia.gui.uidesigns.util.GraphicsUtilities;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class RenveliaScrollButton extends JButton {

    private static final Logger logger = Logger
	    .getLogger(RenveliaScrollButton.class);

    private static final long serialVersionUID = 1L;

    /**
     * Each icon is loaded once, when the class is initialised, and shared by every button.
     */
    private static final Icon UP_ICON = GraphicsUtilities
	    .createImageIcon("main/scrollbar/SB_Arrow_up.png");

    private static final Icon DOWN_ICON = GraphicsUtilities
	    .createImageIcon("main/scrollbar/SB_Arrow_down.png");

    private static final Icon LEFT_ICON = GraphicsUtilities
	    .createImageIcon("main/scrollbar/SB_Arrow_left.png");

    private static final Icon RIGHT_ICON = GraphicsUtilities
	    .createImageIcon("main/scrollbar/SB_Arrow_right.png");

    public RenveliaScrollButton(int orientation) {
	super();
	// Clicking the arrow does not request keyboard focus.
	setRequestFocusEnabled(false);
	// This default stays in place only when the orientation is not recognised.
	ColorScheme.Direction direction = ColorScheme.Direction.FROM_TOP_TO_BOTTOM;

	switch (orientation) {
	case SwingConstants.NORTH:
	    setIcon(UP_ICON);
	    direction = ColorScheme.Direction.FROM_LEFT_TO_RIGHT;
	    setBorder(BorderFactory.createMatteBorder(1, 1, 0, 1,
		    ElementConstants.SCROLLBAR_BORDER_COLOR));
	    break;
	case SwingConstants.SOUTH:
	    setIcon(DOWN_ICON);
	    direction = ColorScheme.Direction.FROM_LEFT_TO_RIGHT;
	    setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1,
		    ElementConstants.SCROLLBAR_BORDER_COLOR));
	    break;
	case SwingConstants.EAST:
	    setIcon(RIGHT_ICON);
	    direction = ColorScheme.Direction.FROM_TOP_TO_BOTTOM;
	    setBorder(BorderFactory.createMatteBorder(1, 0, 1, 1,
		    ElementConstants.SCROLLBAR_BORDER_COLOR));
	    break;
	case SwingConstants.WEST:
	    setIcon(LEFT_ICON);
	    direction = ColorScheme.Direction.FROM_TOP_TO_BOTTOM;
	    setBorder(BorderFactory.createMatteBorder(1, 1, 1, 0,
		    ElementConstants.SCROLLBAR_BORDER_COLOR));
	    break;
	// Any other orientation is logged and leaves the button with no icon and its existing border.
	default:
	    logger.error("Invalid orientation: " + orientation);
	    break;
	}
	setFocusPainted(false);

	setUI(new RenveliaButtonUI(ElementConstants.SCROLLBAR_GRADIENT,
		ElementConstants.SCROLLBAR_GRADIENT,
		ElementConstants.SCROLLBAR_GRADIENT, direction));
    }

    @Override
    public Dimension getPreferredSize() {
	// The size ignores the icon and border.
	return new Dimension(15, 15);
    }
}
