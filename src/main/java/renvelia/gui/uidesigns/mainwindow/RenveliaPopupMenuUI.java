/*
 * Popup-menu delegate that fills the whole popup with a top-to-bottom gradient instead of a plain
 * background. The no-argument constructor takes that gradient from ButtonConstants, and paint
 * hands off to paintMenu, which sizes it to the component.
 */
package renvelia.gui.uidesigns.mainwindow;

import renvelia.gui.uidesigns.constants.ButtonConstants;
import renvelia.gui.uidesigns.util.ColorScheme;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPopupMenuUI;

public class RenveliaPopupMenuUI extends BasicPopupMenuUI {

    private ColorScheme backgroundGradient;

    public RenveliaPopupMenuUI() {
	this(ButtonConstants.POPUP_BACKGROUND_GRADIENT);
    }

    public RenveliaPopupMenuUI(ColorScheme bgColorScheme) {
	backgroundGradient = bgColorScheme;
    }

    public void paint(Graphics g, JComponent c) {
	paintMenu(g, c);
    }

    /**
     * The cast requires a Graphics2D context.
     */
    protected void paintMenu(Graphics g, JComponent c) {
	/*
	 * Paints the gradient background to the PopupMenu.
	 */
	backgroundGradient.paintGradient((Graphics2D) g, c.getWidth(), c
		.getHeight(), ColorScheme.Direction.FROM_TOP_TO_BOTTOM);
    }
}
