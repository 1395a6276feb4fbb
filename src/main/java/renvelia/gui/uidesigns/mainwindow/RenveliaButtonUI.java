package renvelia.gui.uidesigns.mainwindow;

import com.google.common.base.Function;

import de.belsavo.util.gui.Clippable;

import renvelia.gui.uidesigns.constants.ButtonConstants;
import renvelia.gui.uidesigns.util.ColorScheme;
import renvelia.gui.uidesigns.util.GraphicsUtilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Custom {@link javax.swing.plaf.ButtonUI ButtonUI}. It is possible to specify
 * three different gradient schemes in relation to the state of the button:
 * <ul>
 * <li>normal</li>
 * <li>clicked</li>
 * <li>rollover</li>
 * </ul>
 * Additionally, it is possible to specify which of the four corners of the
 * border are drawn rounded.
 */

public class RenveliaButtonUI extends BasicButtonUI implements Clippable {
	/**
	 * This is a corner bit mask: 1 upper left, 2 upper right, 4 lower left, 8 lower right. 15
	 * rounds every corner, 0 draws square corners, and a negative value suppresses the frame
	 * entirely.
	 */
	private int boxesToPaint;

	private ColorScheme normalGradient;
	private ColorScheme mouseOverGradient;
	private ColorScheme clickedGradient;
	private ColorScheme.Direction direction;

	private static final int FOCUS_INSETS = 4;

	/**
	 * By default the clip is the full button bounds. setClip can restrict painting to another
	 * shape.
	 */
	private Function<Rectangle, Shape> clipFunction = new Function<Rectangle, Shape>() {
		/**
		 * {@inheritDoc}
		 * <p>
		 * This implementation returns its input parameter (per default).
		 */
		@Override
		public Shape apply(final Rectangle dimensions) {
			return dimensions;
		}
	};
	
	/**
	 * Creates an instance of this class for the specified swing component
	 * <p>
	 * Do not call directly, needed for {@link UIManager}
	 * 
	 * @param component
	 *            the component that is associated with this ui delegate
	 * @return instance of this class for the specified component
	 */
	public static ComponentUI createUI(final JComponent component) {
		// Each button gets its own instance because the gradients and the clip function are
		// per-button state.
		return new RenveliaButtonUI();
	}

	/**
	 * Creates an {@link RenveliaButtonUI} with the specified colors, but using the
	 * {@link ColorScheme.Direction#FROM_TOP_TO_BOTTOM} gradient direction
	 * 
	 * @param normalGradient
	 *            {@link ColorScheme} to use when the button is in normal state
	 * @param rolloverGradient
	 *            {@link ColorScheme} to use when the mouse pointer is over the
	 *            button
	 * @param clickedGradient
	 *            {@link ColorScheme} to use when the button is clicked
	 */
	public RenveliaButtonUI(final ColorScheme normalGradient, final ColorScheme rolloverGradient,
			final ColorScheme clickedGradient) {
		this(normalGradient, rolloverGradient, clickedGradient, ColorScheme.Direction.FROM_TOP_TO_BOTTOM);
	}

	/**
	 * Creates an {@link RenveliaButtonUI} with the {@link ButtonConstants
	 * #DETAIL_NORMAL_GRADIENT normal}, {@link ButtonConstants
	 * #DETAIL_MOUSEOVER_GRADIENT rollover} and {@link ButtonConstants
	 * #DETAIL_CLICKED_GRADIENT clicked} color schemes.
	 */
	public RenveliaButtonUI() {
		this(ButtonConstants.DETAIL_NORMAL_GRADIENT, ButtonConstants.DETAIL_MOUSEOVER_GRADIENT,
				ButtonConstants.DETAIL_CLICKED_GRADIENT);
	}

	/**
	 * Creates an {@link RenveliaButtonUI} with the specified colors and gradient
	 * direction
	 * 
	 * @param normalGradient
	 *            {@link ColorScheme} to use when the button is in normal state
	 * @param rolloverGradient
	 *            {@link ColorScheme} to use when the mouse pointer is over the
	 *            button
	 * @param clickedGradient
	 *            {@link ColorScheme} to use when the button is clicked
	 * @param direction
	 *            {@link ColorScheme.Direction direction} to use
	 */
	public RenveliaButtonUI(final ColorScheme normalGradient, final ColorScheme rolloverGradient,
			final ColorScheme clickedGradient, final ColorScheme.Direction direction) {
		// 15 sets all four corner bits, so every corner is rounded.
		this(normalGradient, rolloverGradient, clickedGradient, direction, 15);
	}

	/**
	 * Creates an {@link RenveliaButtonUI} with the specified colors and
	 * boxesToPaint
	 * 
	 * @param normalGradient
	 *            {@link ColorScheme} to use when the button is in normal state
	 * @param rolloverGradient
	 *            {@link ColorScheme} to use when the mouse pointer is over the
	 *            button
	 * @param clickedGradient
	 *            {@link ColorScheme} to use when the button is clicked
	 * @param boxesToPaint
	 *            bit mask of the corners to be drawn rounded (pattern
	 *            <code>|3|2|1|0|</code> with <code>0</code> = upper left,
	 *            <code>1</code> = upper right, <code>2</code> = lower left,
	 *            <code>3</code> = lower right)
	 */
	public RenveliaButtonUI(final ColorScheme normalGradient, final ColorScheme rolloverGradient,
			final ColorScheme clickedGradient, final int boxesToPaint) {
		this(normalGradient, rolloverGradient, clickedGradient, ColorScheme.Direction.FROM_TOP_TO_BOTTOM, boxesToPaint);
	}

	/**
	 * Creates an {@link RenveliaButtonUI} with the specified colors, gradient
	 * direction and boxesToPaint
	 * 
	 * @param normalGradient
	 *            {@link ColorScheme} to use when the button is in normal state
	 * @param rolloverGradient
	 *            {@link ColorScheme} to use when the mouse pointer is over the
	 *            button
	 * @param clickedGradient
	 *            {@link ColorScheme} to use when the button is clicked
	 * @param direction
	 *            {@link ColorScheme.Direction direction} to use
	 * @param boxesToPaint
	 *            bit mask of the corners to be drawn rounded (pattern
	 *            <code>|3|2|1|0|</code> with <code>0</code> = upper left,
	 *            <code>1</code> = upper right, <code>2</code> = lower left,
	 *            <code>3</code> = lower right)
	 */
	public RenveliaButtonUI(final ColorScheme normalGradient, final ColorScheme rolloverGradient,
			final ColorScheme clickedGradient, final ColorScheme.Direction direction, final int boxesToPaint) {
		this.boxesToPaint = boxesToPaint;
		this.direction = direction;
		this.normalGradient = normalGradient;
		this.mouseOverGradient = rolloverGradient;
		this.clickedGradient = clickedGradient;
	}

	@Override
	public void paint(final Graphics g, final JComponent c) {
		((Graphics2D) g).setClip(this.clipFunction.apply(new Rectangle(0, 0, c.getWidth(), c.getHeight())));
		ButtonModel model = ((JButton) c).getModel();
		// Pressed and armed together is the only case skipped here. super.paint handles it through
		// paintButtonPressed with the clicked gradient. A button pressed while the mouse has moved
		// off it shows the normal or rollover gradient.
		if (!model.isPressed() || model.isPressed() && !model.isArmed()) {
			if (!model.isRollover()) {
				paintButton(g, c, normalGradient);
			} else {
				paintButton(g, c, mouseOverGradient);
			}
		}
		// The basic UI draws the icon and text over the gradient painted above.
		super.paint(g, c);
	}

	/**
	 * Handles the border painting
	 * 
	 * @param g
	 *            {@link Graphics} object to use
	 * @param c
	 *            {@link JComponent} to paint the button on
	 * @param x
	 *            x-position of button
	 * @param y
	 *            y-position of button
	 * @param width
	 *            width of button
	 * @param height
	 *            height of button
	 */
	protected void paintFrame(final Graphics g, final JComponent c, final int x, final int y, final int width,
			final int height) {
		// The frame colours come from the parent background, so the button needs a parent when it
		// is painted.
		Color bg = c.getParent().getBackground();
		g.setColor(GraphicsUtilities.setOpacity(bg, 100));
		// The size is reduced by one because drawRect covers width + 1 pixels, which keeps the
		// frame inside the bounds.
		g.drawRect(x, y, width - 1, height - 1);
		g.setColor(GraphicsUtilities.setOpacity(bg, 50));

		// drawRect with size 1 fills a 2x2 block in the fainter tone. The size-0 calls below then
		// set the outermost corner pixel to the solid parent colour, which gives the rounded look.
		// For a 40-pixel width, the upper right block covers x 38..39 and the corner pixel is x
		// 39.
		if (upperLeft()) {
			g.drawRect(x, y, 1, 1);
		}
		if (upperRight()) {
			g.drawRect(x + width - 2, y, 1, 1);
		}
		if (lowerLeft()) {
			g.drawRect(x, y + height - 2, 1, 1);
		}
		if (lowerRight()) {
			g.drawRect(x + width - 2, y + height - 2, 1, 1);
		}

		g.setColor(bg);

		if (upperLeft()) {
			g.drawRect(x, y, 0, 0);
		}
		if (upperRight()) {
			g.drawRect(x + width - 1, y, 0, 0);
		}
		if (lowerLeft()) {
			g.drawRect(x, y + height - 1, 0, 0);
		}
		if (lowerRight()) {
			g.drawRect(x + width - 1, y + height - 1, 0, 0);
		}
	}

	/**
	 * This override is left empty to suppress the default focus rectangle. Focus is drawn by
	 * paintFocus(Graphics, AbstractButton) from paintButton instead.
	 */
	@Override
	protected void paintFocus(final Graphics g, final AbstractButton b, final Rectangle viewRect,
			final Rectangle textRect, final Rectangle iconRect) {
		// Workaround to get rid of the default scheme
	}

	/**
	 * Handles the focus painting
	 * <p>
	 * Uses the look and feel's "Button.focus" color as focus color
	 * 
	 * @param g
	 *            {@link Graphics} object to use
	 * @param b
	 *            button
	 */
	protected void paintFocus(Graphics g, AbstractButton b) {
		// The rectangle is inset by 4 pixels on each side, with -1 because drawRect covers width +
		// 1 pixels. A 40x30 button gets a rectangle at (4,4) of size 31x21, covering pixels 4..35
		// by 4..25.
		Rectangle focusRect = new Rectangle(FOCUS_INSETS, FOCUS_INSETS, b.getWidth() - FOCUS_INSETS * 2 - 1,
				b.getHeight() - FOCUS_INSETS * 2 - 1);
		g.setColor(UIManager.getColor("Button.focus"));
		g.drawRect(focusRect.x, focusRect.y, focusRect.width, focusRect.height);
	}

	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b) {
		paintButton(g, b, clickedGradient);
	}

	/**
	 * Painting order is gradient over the full size, then the optional frame, then the optional
	 * focus rectangle.
	 */
	protected void paintButton(Graphics g, JComponent c, ColorScheme scheme) {
		scheme.paintGradient((Graphics2D) g, c.getWidth(), c.getHeight(), direction);
		// The frame is drawn only if the button paints its border and boxesToPaint is not
		// negative.
		if (((AbstractButton) c).isBorderPainted() && boxesToPaint >= 0) {
			paintFrame(g, c, 0, 0, c.getWidth(), c.getHeight());
		}
		if ((c instanceof AbstractButton && ((AbstractButton) c).isFocusPainted() && c.hasFocus())) {
			paintFocus(g, (AbstractButton) c);
		}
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

	/**
	 * Change the color scheme to use when the button is in normal state
	 * 
	 * @param colorScheme
	 */
	public void setNormalGradient(final ColorScheme colorScheme) {
		this.normalGradient = colorScheme;
	}

	/**
	 * Change the color scheme to use when the button is in rollover state
	 * 
	 * @param colorScheme
	 */
	public void setMouseoverGradient(final ColorScheme colorScheme) {
		this.mouseOverGradient = colorScheme;
	}

	/**
	 * Change the color scheme to use when the button is clicked
	 * 
	 * @param colorScheme
	 */
	public void setClickedGradient(final ColorScheme colorScheme) {
		this.clickedGradient = colorScheme;
	}

	/**
	 * Returns the color scheme to use when the button is in normal state
	 * <p>
	 * This function could be useful, if a new button UI for this button should
	 * be applied - then this configuration (i.e. {@link ColorScheme}) could be
	 * reused in order to retain the same look and feel
	 * 
	 * @return normal gradient color scheme
	 */
	public ColorScheme getNormalGradient() {
		return this.normalGradient;
	}

	/**
	 * Returns the color scheme to use when the button is in rollover state
	 * <p>
	 * This function could be useful, if a new button UI for this button should
	 * be applied - then this configuration (i.e. {@link ColorScheme}) could be
	 * reused in order to retain the same look and feel
	 * 
	 * @return rollover color scheme
	 */
	public ColorScheme getMouseOverGradient() {
		return this.mouseOverGradient;
	}

	/**
	 * Returns the color scheme to use when the button is clicked
	 * <p>
	 * This function could be useful, if a new button UI for this button should
	 * be applied - then this configuration (i.e. {@link ColorScheme}) could be
	 * reused in order to retain the same look and feel
	 * 
	 * @return clicked color scheme
	 */
	public ColorScheme getClickedGradient() {
		return this.clickedGradient;
	}

	@Override
	public void setClip(final Function<Rectangle, Shape> newClipFunction) {
		// The new function takes effect at the next paint. No repaint is requested here.
		this.clipFunction  = newClipFunction;
	}
}
