/*
 * Paints the check box as the superclass does, then outlines its icon area in the highlight color
 * while the must-field setting is on and the box is mandatory but unfilled. installUI keeps the
 * component as a JUdfCheckBox for paint to read.
 */
package renvelia.gui.uidesigns.detailwindow;

import de.belsavo.itbmta.app.MtaProperties;
import de.belsavo.itbmta.gui.JUdfCheckBox;

import renvelia.gui.uidesigns.constants.ButtonConstants;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class RenveliaUdfCheckBoxUI extends RenveliaCheckBoxUI {
	protected JUdfCheckBox checkBox;

	@Override
	public void installUI(final JComponent c) {
		super.installUI(c);
		this.checkBox = (JUdfCheckBox) c;
	}

	@Override
	public synchronized void paint(final Graphics g, final JComponent c) {
		super.paint(g, c);
		if (MtaProperties.INSTANCE.getMustFieldActivated() && checkBox.isMandatory() && !checkBox.isFilled()) {
			// The old color is put back so later painting through the same Graphics keeps it.
			final Color oldColor = g.getColor();
			g.setColor(ButtonConstants.DETAILS_POPUP_HIGHLIGHT);
			g.drawRect(iconRect.x, iconRect.y, iconRect.width - 1, iconRect.height - 1);
			g.setColor(oldColor);
		}
	}
}
