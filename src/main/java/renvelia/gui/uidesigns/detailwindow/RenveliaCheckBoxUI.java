package renvelia.gui.uidesigns.detailwindow;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalCheckBoxUI;

/**
 * The UI of the check box. It keeps where it painted the check box icon, so
 * that subclasses can paint over it.
 */
public class RenveliaCheckBoxUI extends MetalCheckBoxUI {

	/** Where the icon was painted by the last call of paint. */
	protected final Rectangle iconRect = new Rectangle();

	/**
	 * Each check box gets its own instance, since it keeps the icon bounds.
	 */
	public static ComponentUI createUI(final JComponent c) {
		return new RenveliaCheckBoxUI();
	}

	@Override
	public synchronized void paint(final Graphics g, final JComponent c) {
		super.paint(g, c);
		final AbstractButton b = (AbstractButton) c;
		final Insets i = b.getInsets();
		final Rectangle viewRect = new Rectangle(i.left, i.top, b.getWidth() - i.left - i.right,
				b.getHeight() - i.top - i.bottom);
		final Icon icon = b.getIcon() != null ? b.getIcon() : getDefaultIcon();
		iconRect.setBounds(0, 0, 0, 0);
		// the same layout as the one painted by super.paint
		SwingUtilities.layoutCompoundLabel(b, b.getFontMetrics(b.getFont()), b.getText(), icon,
				b.getVerticalAlignment(), b.getHorizontalAlignment(), b.getVerticalTextPosition(),
				b.getHorizontalTextPosition(), viewRect, iconRect, new Rectangle(),
				b.getText() == null ? 0 : b.getIconTextGap());
	}
}
