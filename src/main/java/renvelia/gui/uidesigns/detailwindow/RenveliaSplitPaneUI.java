/*
 * Gives a split pane a gradient-painted divider with a fixed 12-pixel thickness, thin edge lines
 * and icon arrow buttons. The UI creates the nested divider, and the divider handles painting,
 * dragging and the one-touch buttons. After a drag ends or an arrow is clicked, the divider turns
 * the new location into a resize weight for the pane, so the split keeps its proportion when the
 * window is resized. Moving the divider repaints and revalidates the root pane. A pane that is not
 * opaque also revalidates its parent on each location change.
 */
package renvelia.gui.uidesigns.detailwindow;

import renvelia.gui.uidesigns.constants.WindowConstants;
import renvelia.gui.uidesigns.util.ColorScheme;
import renvelia.gui.uidesigns.util.GraphicsUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * The UI of the custom split pane.
 *
 */
public class RenveliaSplitPaneUI extends BasicSplitPaneUI {

	/**
	 * Loaded once when the class loads and shared by every divider. createOneTouchButton picks one
	 * per button from the orientation.
	 */
	private static final ImageIcon upButtonIcon = GraphicsUtilities.createImageIcon("detail/splitpane/IMB_SplitBar_Arr_up.png");
	private static final ImageIcon downButtonIcon = GraphicsUtilities.createImageIcon("detail/splitpane/IMB_SplitBar_Arr_down.png");
	private static final ImageIcon leftButtonIcon = GraphicsUtilities.createImageIcon("detail/splitpane/IMB_SplitBar_Arr_left.png");
	private static final ImageIcon rightButtonIcon = GraphicsUtilities.createImageIcon("detail/splitpane/IMB_SplitBar_Arr_right.png");

	/**
	 * Each call builds a new UI, so each split pane gets its own divider and drag state.
	 */
	public static ComponentUI createUI(JComponent x) {
		return new RenveliaSplitPaneUI();
	}

	/**
	 * Creates the BasicSplitPaneDivider of the component.
	 */
	@Override
	public BasicSplitPaneDivider createDefaultDivider() {
		return new RenveliaSplitPaneDivider(this);
	}

	/**
	 * Installs the listeners; a non-opaque split pane revalidates its parent when the divider moves.
	 */
	@Override
	protected void installListeners() {
		super.installListeners();
		// Listens only to the "dividerLocation" property, so other property changes do not trigger
		// this revalidation.
		splitPane.addPropertyChangeListener("dividerLocation", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (!splitPane.isOpaque() && (splitPane.getParent() != null)) {
					((JComponent) splitPane.getParent()).revalidate();
				}
			}
		});

	}

	/**
	 * The divider of the split pane.
	 */
	public static final class RenveliaSplitPaneDivider extends BasicSplitPaneDivider {

		private static final long serialVersionUID = 1L;

		/** The divider current dragging location .*/
		private int currentDragingLocation;

		/** The divider before dragging location.*/
		private int beforeStartDragingLocation;
		/** the resize weight of the divider.*/
		private double resizeWeight = 0.5;

		/**
		 * Creates the divider of the given split pane UI.
		 * @param ui
		 */
		public RenveliaSplitPaneDivider(final BasicSplitPaneUI ui) {
			// super(ui) must run first because it fills splitPane, which the next line uses.
			super(ui);
			// Sets the pane's weight to the field's starting value of 0.5. After any drag or arrow
			// click, the weight becomes the divider's share of the pane's length.
			splitPane.setResizeWeight(resizeWeight); //The split pane is evenly divided.
			setBorder(new RenveliaSplitPaneDividerBorder(new Color(155, 155, 155), new Color(155, 155, 155)));
		}

		/**
		 * Ignore the next call.
		 */
		private boolean ignoreNext = false;

		/**
		 * Draw the divider and its buttons.
		 */
		@Override
		public void paint(Graphics g) {
			// The buttons, which only a one-touch expandable pane has, are moved before painting
			// so they appear at their new place. The gradient is laid down before super.paint so
			// the border and buttons draw over it.
			if (leftButton != null && rightButton != null) {
				checkButtonPositions();
			}
			// A vertical split has a horizontal divider bar, so its gradient runs top to bottom. A
			// horizontal split's gradient runs left to right.
			final ColorScheme.Direction direction = (orientation == JSplitPane.VERTICAL_SPLIT) ? ColorScheme.Direction.FROM_TOP_TO_BOTTOM : ColorScheme.Direction.FROM_LEFT_TO_RIGHT;
			WindowConstants.DIVIDER_BACKGROUND_GRADIENTS.paintGradient((Graphics2D) g, getWidth(), getHeight(), direction);
			super.paint(g);
			// The flag alternates on each call. The first paint repaints the parent area under the
			// divider, and the paint that this repaint causes only resets the flag, so the two do
			// not loop.
			if (!ignoreNext) {
				// Repaint the parent area once, skipping the paint that this triggers.
				if (getParent() != null) {
					getParent().repaint(0, 0, getWidth(), getHeight());
				}
				ignoreNext = true;
			} else
				ignoreNext = false;
		}

		/**
		 * Repositioning the divider buttons.
		 */
		private void checkButtonPositions() {
			if (this.orientation == JSplitPane.VERTICAL_SPLIT) {
				// The buttons are moved only when the left one is off its spot. Width 200 puts
				// left at x=101 and right at x=91, ten pixels apart, both 3 pixels from the top
				// edge.
				if (leftButton.getLocation().x != (getSize().width / 2) + 1) {
					leftButton.setLocation((getSize().width / 2) + 1, 3);
					rightButton.setLocation((getSize().width / 2) - 9, 3);
				}
			} else {
				// Same placement along the height for a horizontal split. Height 200 gives y=101
				// for left and y=91 for right, with x fixed at 3.
				if (leftButton.getLocation().y != (getSize().height / 2) + 1) {
					leftButton.setLocation(3, (getSize().height / 2) + 1);
					rightButton.setLocation(3, (getSize().height / 2) - 9);
				}
			}
		}

		/**
		 * Validate the parents and the root pane to fit the new divider location.
		 */
		@Override
		protected void dragDividerTo(int location) {
			// Casts the parent to JComponent for the repaint and revalidate that follow, so the
			// divider must sit inside a Swing component that has a root pane.
			super.dragDividerTo(location);
			((JComponent) getParent()).getRootPane().repaint();
			((JComponent) getParent()).getRootPane().revalidate();
		}

		@Override
		public void setDividerSize(int newSize) {
			// The requested size is ignored. The inherited field is always set to 12, which
			// matches getDividerSize.
			dividerSize = 12;
		}

		@Override
		public int getDividerSize() {
			return 12;
		}

		/**
		 * Validate the content of the pane and the split pane.
		 */
		@Override
		public void revalidate() {
			// Invalidates only the divider and then revalidates the owning pane. This relies on
			// splitPane being set, which the null check guards.
			invalidate();
			if (splitPane != null) {
				splitPane.revalidate();
			}
		}

		/**
		 * Prepare for the divider dragging.
		 */
		@Override
		protected void prepareForDragging() {
			// Both values are saved before super runs, so they describe the divider as it was
			// before this drag.
			this.beforeStartDragingLocation = splitPane.getLastDividerLocation();
			this.currentDragingLocation = splitPane.getDividerLocation();
			super.prepareForDragging();
		}

		/**
		 * Sets the new location of the divider.
		 */
		@Override
		protected void finishDraggingTo(final int location) {
			super.finishDraggingTo(location);
			// If the drag ends where it began, the last location saved before the drag is put
			// back, so a click without movement keeps the one-touch buttons' return point.
			if (splitPane.getDividerLocation() == currentDragingLocation) {
				splitPane.setLastDividerLocation(beforeStartDragingLocation);
			}
			final double size = (orientation == JSplitPane.VERTICAL_SPLIT) ? splitPane.getHeight() : splitPane.getWidth();
			// size is a double, so this is not integer division. A 412-pixel-wide pane and
			// location 200 give 200 / (412 - 12) = 0.5.
			resizeWeight = location / (size - getDividerSize());
			splitPane.setResizeWeight(resizeWeight);
			((JComponent) getParent()).getRootPane().repaint();
			((JComponent) getParent()).getRootPane().revalidate();
		}

		/**
		 * Sets the arrows of the divider.
		 */
		@Override
		protected void oneTouchExpandableChanged() {
			// A missing or non-Boolean value leaves the default true. Only an explicit false stops
			// the buttons from being made.
			final Object value = UIManager.get("SplitPane.supportsOneTouchButtons");
			boolean supportsOneTouchButtons = true;
			if (value instanceof Boolean) {
				supportsOneTouchButtons = ((Boolean) value).booleanValue();
			}
			if (!supportsOneTouchButtons) {
				return;
			}
			if (splitPane.isOneTouchExpandable()) {
				// Buttons are made only when both are null, so repeated calls never add a second
				// pair. Both must exist before either is added to the divider.
				if ((leftButton == null) && (rightButton == null)) {
					leftButton = createLeftOneTouchButton();
					if (leftButton != null) {
						leftButton.addActionListener(new OneTouchActionHandler(true));
					}
					rightButton = createRightOneTouchButton();
					if (rightButton != null) {
						rightButton.addActionListener(new OneTouchActionHandler(false));
					}
					if ((leftButton != null) && (rightButton != null)) {
						add(leftButton);
						add(rightButton);
					}
				}
			}
			revalidate();
		}

		@Override
		protected JButton createLeftOneTouchButton() {
			return createOneTouchButton(true);
		}

		@Override
		protected JButton createRightOneTouchButton() {
			return createOneTouchButton(false);
		}

		private JButton createOneTouchButton(boolean isLeft) {
			final JButton b = new JButton() {
				private static final long serialVersionUID = 1L;

				// Ignores every border, so neither Swing nor callers can put one on the arrow.
				public void setBorder(Border border) {
				}

				public boolean isFocusable() {
					return false;
				}
			};
			// The icon is fixed when the button is created. A vertical split shows up and down
			// arrows, and a horizontal split shows left and right arrows.
			if (isLeft)
				b.setIcon((orientation == JSplitPane.VERTICAL_SPLIT) ? upButtonIcon : leftButtonIcon);
			else
				b.setIcon((orientation == JSplitPane.VERTICAL_SPLIT) ? downButtonIcon : rightButtonIcon);
			// BasicButtonUI keeps the current look and feel from restyling the arrow. Not opaque,
			// so the divider's gradient shows around the icon.
			b.setUI(new BasicButtonUI());
			b.setMinimumSize(new Dimension(6, 6));
			b.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			b.setFocusPainted(false);
			b.setBorderPainted(false);
			b.setRequestFocusEnabled(false);
			b.setOpaque(false);
			return b;
		}

		private class OneTouchActionHandler implements ActionListener {
			// true - minimize false - maximize
			private final boolean toMinimum;

			OneTouchActionHandler(final boolean direction) {
				this.toMinimum = direction;
			}

			public void actionPerformed(ActionEvent e) {
				int newLoc;
				Insets insets = splitPane.getInsets();
				int lastLoc = splitPane.getLastDividerLocation();
				// currentLoc comes from the UI, and lastLoc is the pane's saved return point. If
				// the two are equal, there is no distinct place to go back to, so an end location
				// takes its place below.
				int currentLoc = splitPaneUI.getDividerLocation(splitPane);
				if (toMinimum) {
					if (lastLoc == currentLoc) {
						lastLoc = splitPane.getMinimumDividerLocation();
					}
					if (orientation == JSplitPane.VERTICAL_SPLIT) {
						// The divider is already at the far end, past the pane's length minus the
						// bottom inset and the divider's own height, so the up/left arrow brings
						// it back to lastLoc, no further than the maximum location. Otherwise it
						// collapses to the top inset.
						if (currentLoc >= (splitPane.getHeight() - insets.bottom - getHeight())) {
							final int maxLoc = splitPane.getMaximumDividerLocation();
							newLoc = Math.min(lastLoc, maxLoc);
						} else {
							newLoc = insets.top;
						}
					} else {
						if (currentLoc >= (splitPane.getWidth() - insets.right - getWidth())) {
							final int maxLoc = splitPane.getMaximumDividerLocation();
							newLoc = Math.min(lastLoc, maxLoc);
						} else {
							newLoc = insets.left;
						}
					}
				} else {
					if (lastLoc == currentLoc) {
						lastLoc = splitPane.getMaximumDividerLocation();
					}
					if (orientation == JSplitPane.VERTICAL_SPLIT) {
						// This is the mirror case. From the top inset, the arrow restores lastLoc,
						// no lower than the minimum location. From anywhere else, it pushes the
						// divider to the pane's length minus the divider's height and top inset.
						if (currentLoc == insets.top) {
							final int minLoc = splitPane.getMinimumDividerLocation();
							newLoc = Math.max(lastLoc, minLoc);
						} else {
							newLoc = splitPane.getHeight() - getHeight() - insets.top;
						}
					} else {
						if (currentLoc == insets.left) {
							final int minLoc = splitPane.getMinimumDividerLocation();
							newLoc = Math.max(lastLoc, minLoc);
						} else {
							newLoc = splitPane.getWidth() - getWidth() - insets.left;
						}
					}

				}
				if (currentLoc != newLoc) {
					splitPane.setDividerLocation(newLoc);
					final double size = (orientation == JSplitPane.VERTICAL_SPLIT) ? splitPane.getHeight() : splitPane.getWidth();
					// The location before the click becomes the new return point, so the opposite
					// arrow can undo this move.
					splitPane.setLastDividerLocation(currentLoc);
					// Uses the location the pane actually accepted. Math.abs keeps the weight from
					// being negative if that location is below zero.
					resizeWeight = splitPane.getDividerLocation() / (size - getDividerSize());
					splitPane.setResizeWeight(Math.abs(resizeWeight));
				}
				((JComponent) getParent()).getRootPane().repaint();
				((JComponent) getParent()).getRootPane().revalidate();
			}
		}

		/*
		 * Divider border.
		 */
		private class RenveliaSplitPaneDividerBorder implements Border, UIResource {
			Color highlight;
			Color shadow;

			RenveliaSplitPaneDividerBorder(Color highlight, Color shadow) {
				this.highlight = highlight;
				this.shadow = shadow;
			}

			public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
				// Reads the pane through the divider, so c must be a BasicSplitPaneDivider. The
				// lines follow the pane's orientation, not the border's x and y arguments.
				JSplitPane splitPaneToPaint = ((BasicSplitPaneDivider) c).getBasicSplitPaneUI().getSplitPane();
				Dimension size = c.getSize();
				Component child = splitPaneToPaint.getLeftComponent();
				// A line is drawn only on a side that has a child: the highlight on the leading
				// edge for the left or top child, and the shadow on the trailing edge for the
				// right or bottom child.
				if (splitPaneToPaint.getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
					if (child != null) {
						g.setColor(highlight);
						g.drawLine(0, 0, 0, size.height);
					}
					child = splitPaneToPaint.getRightComponent();
					if (child != null) {
						g.setColor(shadow);
						g.drawLine(size.width - 1, 0, size.width - 1, size.height);
					}
				} else {
					if (child != null) {
						g.setColor(highlight);
						g.drawLine(0, 0, size.width, 0);
					}
					child = splitPaneToPaint.getRightComponent();
					if (child != null) {
						g.setColor(shadow);
						g.drawLine(0, size.height - 1, size.width, size.height - 1);
					}
				}
			}

			public Insets getBorderInsets(Component c) {
				Insets insets = new Insets(0, 0, 0, 0);
				JSplitPane splitPaneToPaint;
				if (c instanceof BasicSplitPaneDivider) {
					BasicSplitPaneUI bspui = ((BasicSplitPaneDivider) c).getBasicSplitPaneUI();
					if (bspui != null) {
						splitPaneToPaint = bspui.getSplitPane();
						if (splitPaneToPaint != null) {
							// Each inset is 1 pixel on the two sides that paintBorder may draw on.
							// If the divider, UI or pane cannot be found, every side gets 1.
							if (splitPaneToPaint.getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
								insets.bottom = insets.top = 0;
								insets.right = insets.left = 1;
								return insets;
							}
							insets.bottom = insets.top = 1;
							insets.right = insets.left = 0;
							return insets;
						}
					}
				}
				insets.right = insets.left = 1;
				insets.bottom = insets.top = 1;
				return insets;
			}

			public boolean isBorderOpaque() {
				return true;
			}
		}
	}

}
