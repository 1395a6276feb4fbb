/*
 * Turns a combo box of Verdict values into a single 40-pixel-wide button with a localized caption
 * and a popup list. installUI gives the list a gradient background and a renderer that shows each
 * verdict's icon. installComponents adds only the arrow button. The popup from createPopup swaps
 * that button's icon between up and down arrows as it shows and hides. It also places itself so
 * that it extends leftward from the button.
 */
package renvelia.gui.uidesigns.mainwindow;

import renvelia.datamodel.Verdict;
import renvelia.gui.Localizer;
import renvelia.gui.uidesigns.constants.ButtonConstants;
import renvelia.gui.uidesigns.constants.ElementConstants;
import renvelia.gui.uidesigns.constants.WindowConstants;
import renvelia.gui.uidesigns.util.ColorScheme;
import renvelia.gui.uidesigns.util.GraphicsUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.BasicListUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * A custom combo box UI whose popup opens to the left of the arrow button,
 * showing an up arrow while it is visible.
 */

public class FailButtonDropdownUI extends BasicComboBoxUI {
	/** icon for down arrows */
	private static final ImageIcon DOWN_ARROW = GraphicsUtilities.createImageIcon("main/failbutton/ICON_DropDown_down.png");
	/** icon for up arrows */
	private static final ImageIcon UP_ARROW = GraphicsUtilities.createImageIcon("main/failbutton/ICON_DropDown_up.png");
	
	/**
	 * @param c instance to install UI for
	 */
	@Override
	public void installUI(final JComponent c) {
		super.installUI(c);
        listBox.setFont(WindowConstants.NORMAL_FONT);
		listBox.setForeground(WindowConstants.BRIGHT_FONT_COLOR);
		listBox.setSelectionBackground(ElementConstants.SELECTION_BACKGROUND);
		// The gradient is painted before super.paint, so the cells are drawn over it rather than
		// hidden by it.
		listBox.setUI(new BasicListUI(){
			@Override
			public void paint(final Graphics g, final JComponent comp) {
				ButtonConstants.POPUP_BACKGROUND_GRADIENT.paintGradient((Graphics2D) g, comp.getWidth(),
						comp.getHeight(), ColorScheme.Direction.FROM_TOP_TO_BOTTOM);
				super.paint(g, comp);
			}
		});
		final DefaultListCellRenderer renderer = new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(final JList<?> list, final Object value,
					final int index, final boolean isSelected, final boolean cellHasFocus) {
				// DefaultListCellRenderer replaces its border on each call according to cell
				// focus. Saving it first and restoring it keeps the 3/10 padding set below.
				final Border border = this.getBorder();
				DefaultListCellRenderer preparedRenderer = (DefaultListCellRenderer) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				preparedRenderer.setBorder(border);
				// Every item in the combo box must be a Verdict, or this cast fails.
				preparedRenderer.setIcon(((Verdict)value).getIcon());
				preparedRenderer.setIconTextGap(10);
				return preparedRenderer;
			}
		};
		renderer.setBorder(BorderFactory.createEmptyBorder(3, 10, 3, 10));
		comboBox.setRenderer(renderer);
	}

	@Override
	protected void installComponents() {
		// Unlike the superclass, no current-value pane or editor is added, so the arrow button is
		// the only child.
		arrowButton = createArrowButton();
		comboBox.add(arrowButton);
		if (arrowButton != null) {
			configureArrowButton();
		}
	}

	@Override
	protected ComboPopup createPopup() {
		return new FailButtonPopup(comboBox);
	}

	@Override
	protected JButton createArrowButton() {
		JButton button = new JButton(Localizer.i18n(Localizer.Scope.MAIN,"preliminaryverdictsbutton.caption")){
			private static final long serialVersionUID = 1L;
			@Override
			public void setBounds(final int x, final int y, final int w, final int h) {
				// Clamps x to zero or more and width to at most 40, so layout cannot stretch the
				// button. For example, bounds (-5, 0, 120, 50) become (0, 0, 40, 50).
				super.setBounds(Math.max(0, x), y, Math.min(w, 40), h);
			}
		};
		button.setIcon(DOWN_ARROW);
		button.setVerticalTextPosition(SwingConstants.BOTTOM);
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setMargin(new Insets(10, 0, 0, 0));
		button.setFont(WindowConstants.BOLD_FONT);
		button.setForeground(WindowConstants.DARK_FONT_COLOR);
		button.setFocusPainted(false);
		button.setUI(new RenveliaButtonUI());
		Dimension size = new Dimension(40, ButtonConstants.BUTTON_SIZE.height);
		button.setPreferredSize(size);
		button.setMinimumSize(size);
		button.setMaximumSize(size);
		return button;
	}

	private class FailButtonPopup extends BasicComboPopup {
		private static final long serialVersionUID = 1L;

		public FailButtonPopup(final JComboBox<Object> combo) {
			super(combo);
			setBackground(Color.ORANGE);
			setUI(new RenveliaPopupMenuUI(ButtonConstants.POPUP_NORMAL_GRADIENT));
		}

		@Override
		public void show() {
			final Rectangle popupBounds = getPopupBounds();
			final Dimension scrollSize = popupBounds.getSize();
			scroller.setPreferredSize(scrollSize);
			// With popup width W minus the insets, where W is BUTTON_SIZE.width, an x of
			// popupBounds.x + comboWidth − W makes the popup's right edge end near the combo's
			// right edge. For a combo 40 wide and popupBounds.x 0, it spans from 40 − W to 40
			// minus the insets.
			show(comboBox, popupBounds.x + comboBox.getWidth() - ButtonConstants.BUTTON_SIZE.width, popupBounds.y);
		}

		@Override
		public void setVisible(final boolean visible) {
			// The icon is set after the superclass call, so it matches the visibility that was
			// just applied.
			super.setVisible(visible);
			if(visible) {
				arrowButton.setIcon(UP_ARROW);
			}else {
				arrowButton.setIcon(DOWN_ARROW);
			}
		}
		
		private Rectangle getPopupBounds() {
			final Insets insets = getInsets();
			// Width is BUTTON_SIZE.width less the horizontal insets, and height fits the combo's
			// maximum row count. Passing the combo height as y puts the popup just below the combo
			// before computePopupBounds adjusts it.
			final Dimension popupSize = new Dimension(
					ButtonConstants.BUTTON_SIZE.width - (insets.right + insets.left),
					getPopupHeightForRowCount(comboBox.getMaximumRowCount()));
			final Rectangle popupBounds = computePopupBounds(0, comboBox.getBounds().height, popupSize.width,
					popupSize.height);
			list.revalidate();
			return popupBounds;
		}
	}
}
