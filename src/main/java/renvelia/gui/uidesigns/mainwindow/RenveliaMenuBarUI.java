/*
 * Swing menu-bar delegate that replaces the default background with a gradient painted from top to
 * bottom over the bar's full width and height. createUI and the no-argument constructor take the
 * gradient from MainWindowConstants, while the other constructor accepts any ColorScheme; paint
 * passes straight to paintMenuBar.
 */
package renvelia.gui.uidesigns.mainwindow;

import renvelia.gui.uidesigns.constants.MainWindowConstants;
import renvelia.gui.uidesigns.util.ColorScheme;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuBarUI;

public class RenveliaMenuBarUI extends BasicMenuBarUI {

    /**
     * Set once by a constructor and reused on every paint.
     */
    private ColorScheme backgroundGradient;

    /**
     * The argument is ignored; each call returns a new delegate holding the default gradient.
     */
    public static ComponentUI createUI(JComponent x) {
	return new RenveliaMenuBarUI();
    }

    public RenveliaMenuBarUI() {
	this(MainWindowConstants.MENUBAR_BACKGROUND_GRADIENT);
    }

    public RenveliaMenuBarUI(ColorScheme bgColorScheme) {
	backgroundGradient = bgColorScheme;
    }

    public void paint(Graphics g, JComponent c) {
	paintMenuBar(g, c);
    }

    /**
     * The cast requires a Graphics2D context.
     */
    protected void paintMenuBar(Graphics g, JComponent c) {
	/*
	 * Paints the gradient background to the menubar.
	 */
	backgroundGradient.paintGradient((Graphics2D) g, c.getWidth(), c
		.getHeight(), ColorScheme.Direction.FROM_TOP_TO_BOTTOM);
    }
}
