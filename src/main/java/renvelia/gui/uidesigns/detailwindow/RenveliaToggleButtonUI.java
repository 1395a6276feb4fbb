/*
 * Paints toggle buttons with gradient backgrounds that change for normal, rollover and pressed or
 * selected states. A frame can be drawn in the parent's background colour, with each corner
 * blended toward that colour on its own. paint lays down the normal or rollover gradient before
 * the basic toggle UI runs. The basic UI then calls paintButtonPressed, which paints the clicked
 * gradient, when the button is pressed and armed or is selected. Each paintButton call also draws
 * the frame if the button paints its border.
 */
package renvelia.gui.uidesigns.detailwindow;

import renvelia.gui.uidesigns.constants.ButtonConstants;
import renvelia.gui.uidesigns.util.ColorScheme;
import renvelia.gui.uidesigns.util.GraphicsUtilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * The UI of the custom toggle button.
 */
public class RenveliaToggleButtonUI extends BasicToggleButtonUI {
    /**
     * createUI returns this one instance for every button, so all of them share the default
     * gradients, direction and corner bits.
     */
    private static RenveliaToggleButtonUI toggleButtonUI = new RenveliaToggleButtonUI();
    /**
     * These are bit flags: 1 is upper left, 2 is upper right, 4 is lower left and 8 is lower
     * right. The default of 15 blends all four corners, and 5 blends only the left ones. A
     * negative value turns the frame off.
     */
    private int boxesToPaint;
    private ColorScheme normalGradient;
    private ColorScheme mouseOverGradient;
    private ColorScheme clickedGradient;
    private ColorScheme.Direction direction;

    public static ComponentUI createUI(JComponent b) {
        return toggleButtonUI;
    }

    public RenveliaToggleButtonUI(ColorScheme normalGradient, ColorScheme mouseOverGradient, ColorScheme clickedGradient) {
        this(normalGradient, mouseOverGradient, clickedGradient, ColorScheme.Direction.FROM_TOP_TO_BOTTOM);
    }

    public RenveliaToggleButtonUI() {
        this(ButtonConstants.DETAIL_NORMAL_GRADIENT, ButtonConstants.DETAIL_MOUSEOVER_GRADIENT, ButtonConstants.TOGGLE_BUTTON_CLICKED_GRADIENT);
    }

    public RenveliaToggleButtonUI(ColorScheme normalGradient, ColorScheme mouseOverGradient, ColorScheme clickedGradient, ColorScheme.Direction direction) {
        this(normalGradient, mouseOverGradient, clickedGradient, direction, 15);
    }

    public RenveliaToggleButtonUI(ColorScheme normalGradient, ColorScheme mouseOverGradient, ColorScheme clickedGradient, ColorScheme.Direction direction, int boxesToPaint) {
        this.boxesToPaint = boxesToPaint;
        this.direction = direction;
        this.normalGradient = normalGradient;
        this.mouseOverGradient = mouseOverGradient;
        this.clickedGradient = clickedGradient;
    }

    public RenveliaToggleButtonUI(ColorScheme normalGradient, ColorScheme mouseOverGradient, ColorScheme clickedGradient, int boxesToPaint) {
        this(normalGradient, mouseOverGradient, clickedGradient, ColorScheme.Direction.FROM_TOP_TO_BOTTOM, boxesToPaint);
    }

    public void paint(Graphics g, JComponent c) {
        ButtonModel model = ((JToggleButton) c).getModel();
        // The normal or rollover gradient is painted unless the button is pressed while armed. A
        // press dragged off the button therefore looks unpressed. super.paint then adds the
        // clicked gradient when the button is pressed and armed, or selected.
        if (!model.isPressed() || model.isPressed() && !model.isArmed()) {
            if (!model.isRollover())
                paintButton(g, c, normalGradient);
            else
                paintButton(g, c, mouseOverGradient);
        }
        super.paint(g, c);
    }

    protected void paintFrame(Graphics g, JComponent c, int x, int y, int width, int height) {
        // Every colour here comes from the parent's background, so the button needs a parent.
        Color bg = c.getParent().getBackground();
        g.setColor(GraphicsUtilities.setOpacity(bg, 100));
        g.drawRect(x, y, width - 1, height - 1);
        g.setColor(GraphicsUtilities.setOpacity(bg, 50));
        // Each chosen corner gets a 2x2 square in the background at the lower opacity, and then
        // its outermost pixel is drawn in the full background colour.
        if (upperLeft())
            g.drawRect(x, y, 1, 1);
        if (upperRight())
            g.drawRect(x + width - 2, y, 1, 1);
        if (lowerLeft())
            g.drawRect(x, y + height - 2, 1, 1);
        if (lowerRight())
            g.drawRect(x + width - 2, y + height - 2, 1, 1);
        g.setColor(bg);
        if (upperLeft())
            g.drawRect(x, y, 0, 0);
        if (upperRight())
            g.drawRect(x + width - 1, y, 0, 0);
        if (lowerLeft())
            g.drawRect(x, y + height - 1, 0, 0);
        if (lowerRight())
            g.drawRect(x + width - 1, y + height - 1, 0, 0);
    }

    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        paintButton(g, b, clickedGradient);
    }

    protected void paintButton(Graphics g, JComponent c, ColorScheme scheme) {
        scheme.paintGradient((Graphics2D) g, c.getWidth(), c.getHeight(), direction);
        if (((AbstractButton) c).isBorderPainted() && boxesToPaint >= 0)
            paintFrame(g, c, 0, 0, c.getWidth(), c.getHeight());
    }

    private boolean upperLeft() {
        return (boxesToPaint & 1) == 1;
    }

    private boolean upperRight() {
        return (boxesToPaint & 2) == 2;
    }

    private boolean lowerLeft() {
        return (boxesToPaint & 4) == 4;
    }

    private boolean lowerRight() {
        return (boxesToPaint & 8) == 8;
    }
}
