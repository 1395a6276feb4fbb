/*
 * Styles JSpinner with a dark one-pixel line border and arrow buttons that show icons in place of
 * painted triangles. Each button is separated from the editor by a one-pixel line on its left. The
 * next and previous factories install the base class listeners on their buttons, which is what
 * lets the buttons change the spinner value. Both icons are loaded once and shared by every
 * spinner.
 */
package renvelia.gui.uidesigns.detailwindow;

import renvelia.gui.uidesigns.constants.WindowConstants;
import renvelia.gui.uidesigns.util.GraphicsUtilities;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicSpinnerUI;

/**
 * An Renvelia L&F implementation of a JSpinner with a line border and icon arrow
 * buttons.
 */
public class RenveliaSpinnerUI extends BasicSpinnerUI {
	/**
	 * Static, so each icon image is loaded once when the class loads and reused by all spinners.
	 */
	private static ImageIcon downIcon = GraphicsUtilities.createImageIcon("main/scrollbar/SB_Arrow_down.png");
	private static ImageIcon upIcon = GraphicsUtilities.createImageIcon("main/scrollbar/SB_Arrow_up.png");

	public static ComponentUI createUI(JComponent c) {
		return new RenveliaSpinnerUI();
	}

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
        c.setBorder(BorderFactory.createLineBorder(WindowConstants.DARK_BORDER_COLOR));		
	}

	private Component createArrowButton(int direction) {
		JButton b = new BasicArrowButton(direction) { 
			private static final long serialVersionUID = 1L;


		@Override
		public void paint(Graphics g) {
				// Only the UI delegate and the border are painted, skipping the triangle that
				// BasicArrowButton draws. The icon the factories set is what appears.
				this.getUI().paint(g, this); 
				paintBorder(g);
			}
		};
		// Right-clicking the button shows the spinner's popup menu.
		b.setInheritsPopupMenu(true);
		b.setFocusPainted(false);
		// A matte line only on the left separates the button from the editor.
		b.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, WindowConstants.DARK_BORDER_COLOR));

		return b;
	}

	@Override
	protected Component createNextButton() {
		Component c = createArrowButton(SwingConstants.NORTH);
		c.setName("Spinner.nextButton");
		// Installing the base listeners here is what makes pressing the button step the value.
		installNextButtonListeners(c);
		((JButton)c).setIcon(upIcon);
		return c;
	}

	@Override
	protected Component createPreviousButton() {
		Component c = createArrowButton(SwingConstants.SOUTH);
		c.setName("Spinner.previousButton");
		installPreviousButtonListeners(c);
		((JButton)c).setIcon(downIcon);
		return c;
	}
}
