/*
 * Scroll-bar delegate that swaps in RenveliaScrollButton arrows, paints the track and thumb with
 * ElementConstants gradients, and draws grip lines on the thumb. installDefaults reads the bar
 * width and thumb shadow colour from UIManager, and getPreferredSize is derived from that width.
 * Gradients run across the bar: left to right when vertical, top to bottom when horizontal.
 */
package renvelia.gui.uidesigns.mainwindow;

import renvelia.gui.uidesigns.constants.ElementConstants;
import renvelia.gui.uidesigns.util.ColorScheme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class RenveliaScrollBarUI extends BasicScrollBarUI {

    /**
     * Static, so each installDefaults call overwrites the colour for every instance.
     */
    private static Color thumbShadow;

    protected int widthOfScrollBar;

    public RenveliaScrollBarUI() {
    }

    public static ComponentUI createUI(JComponent b) {
	return new RenveliaScrollBarUI();
    }

    protected void installDefaults() {
	// The cast requires ScrollBar.width in UIManager to hold an Integer.
	widthOfScrollBar = ((Integer) UIManager.get("ScrollBar.width"))
		.intValue();
	super.installDefaults();
	thumbShadow = UIManager.getColor("ScrollBar.thumbShadow");
    }

    public Dimension getPreferredSize(JComponent c) {
	if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
	    // A width of 15 gives a preferred size of 15 by 55.
	    return new Dimension(widthOfScrollBar, (widthOfScrollBar * 3) + 10);
	} else {
	    return new Dimension((widthOfScrollBar * 3) + 10, widthOfScrollBar);
	}
    }

    protected JButton createDecreaseButton(int orientation) {
	return new RenveliaScrollButton(orientation);
    }

    protected JButton createIncreaseButton(int orientation) {
	return new RenveliaScrollButton(orientation);
    }

    protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
	// Shifting the origin lets the gradient be painted from (0, 0).
	g.translate(trackBounds.x, trackBounds.y);
	if (scrollbar.getOrientation() == JScrollBar.VERTICAL)
	    ElementConstants.SCROLLBAR_GRADIENT.paintGradient((Graphics2D) g,
		    trackBounds.width, trackBounds.height,
		    ColorScheme.Direction.FROM_LEFT_TO_RIGHT);
	else
	    ElementConstants.SCROLLBAR_GRADIENT.paintGradient((Graphics2D) g,
		    trackBounds.width, trackBounds.height,
		    ColorScheme.Direction.FROM_TOP_TO_BOTTOM);
	// Undoing the shift keeps later painting in the bar's own coordinates.
	g.translate(-trackBounds.x, -trackBounds.y);
    }

    protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
	// A disabled bar shows the track with no thumb.
	if (!c.isEnabled()) {
	    return;
	}

	renveliaPaintThumb(g, thumbBounds);
    }

    protected void setThumbBounds(int x, int y, int width, int height) {
	/*
	 * Nothing to do when the bounds are unchanged.
	 */
	if (thumbRect.x == x && thumbRect.y == y && thumbRect.width == width
		&& thumbRect.height == height) {
	    // Equal bounds return early, so no repaint is requested.
	    return;
	}

	/*
	 * If we don't do this, we can leave pieces of the thumb behind when we
	 * move it.
	 */
	int minX = Math.min(x, thumbRect.x);
	// The repaint area is the union of the old and new thumb; moving from y 10 to y 15 at height
	// 20 gives minY 10, maxY 35 and a repaint height of 26.
	int minY = Math.min(y, thumbRect.y);
	int maxX = Math.max(x + width, thumbRect.x + thumbRect.width);
	int maxY = Math.max(y + height, thumbRect.y + thumbRect.height);

	thumbRect.setBounds(x, y, width, height);
	scrollbar.repaint(minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    private void renveliaPaintThumb(Graphics g, Rectangle thumbBounds) {
	/*
	 * Shift the drawing coordinates to the origin so we can ignore the
	 * rectangle's x and y
	 */
	g.translate(thumbBounds.x, thumbBounds.y);
	// The gradient stops one row short, and the shadow colour then draws lines on the top and
	// bottom rows.
	if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
	    ElementConstants.SCROLLBAR_THUMB_GRADIENT.paintGradient(
		    (Graphics2D) g, thumbBounds.width,
		    thumbBounds.height - 1, ColorScheme.Direction.FROM_LEFT_TO_RIGHT);

	    g.setColor(thumbShadow);
	    g.drawLine(0, 0, thumbBounds.width - 1, 0);
	    g.drawLine(0, thumbBounds.height - 1, thumbBounds.width - 1,
		    thumbBounds.height - 1);

	    // Grip lines are inset 5 pixels on each side, so a 15-pixel-wide thumb gives a gripSize of
	    // 5.
	    int gripSize = thumbBounds.width - 10;

	    /*
	     * The handler lines on the thumb of the scrollbar are drawn.
	     */
	    if (gripSize > 2 && thumbBounds.height >= 10) {
		g.setColor(new Color(174, 174, 174));

		// Four dark 2-pixel bands at offsets 0, 2, 4 and 6 form a solid 8-row block; with a height
		// of 40, gripY is 17 and the block covers rows 17 to 24.
		int gripY = (thumbBounds.height / 2) - 3;
		int lineCounter = 6;

		for (int counter = 0; counter <= lineCounter; counter += 2) {
		    g.fillRect(5, counter + gripY, gripSize, 2);
		}

		g.setColor(new Color(227, 227, 227));
		// The light 1-pixel lines shift down one row and cover the lower half of each dark band,
		// giving alternating dark and light rows.
		gripY++;

		for (int counter = 0; counter <= lineCounter; counter += 2) {
		    g.fillRect(5, counter + gripY, gripSize, 1);
		}
	    }
	} else {
	    ElementConstants.SCROLLBAR_THUMB_GRADIENT.paintGradient(
		    (Graphics2D) g, thumbBounds.width - 1,
		    thumbBounds.height, ColorScheme.Direction.FROM_TOP_TO_BOTTOM);

	    g.setColor(thumbShadow);
	    g.drawLine(0, 0, 0, thumbBounds.height - 1);
	    g.drawLine(thumbBounds.width - 1, 0, thumbBounds.width - 1,
		    thumbBounds.height - 1);

	    // The horizontal case mirrors the vertical one with columns instead of rows, but the grips
	    // start at y 4.
	    int gripSize = thumbBounds.height - 10;

	    /*
	     * The handler lines on the thumb of the scrollbar are drawn.
	     */
	    if (gripSize > 2 && thumbBounds.width >= 10) {
		g.setColor(new Color(174, 174, 174));

		int gripX = (thumbBounds.width / 2) - 3;
		int lineCounter = 6;

		for (int counter = 0; counter <= lineCounter; counter += 2) {
		    g.fillRect(gripX + counter, 4, 2, gripSize);
		}

		g.setColor(new Color(227, 227, 227));
		gripX++;

		for (int counter = 0; counter <= lineCounter; counter += 2) {
		    g.fillRect(gripX + counter, 4, 1, gripSize);
		}
	    }
	}
	/* Re-translate the context */
	g.translate(-thumbBounds.x, -thumbBounds.y);
    }
}
