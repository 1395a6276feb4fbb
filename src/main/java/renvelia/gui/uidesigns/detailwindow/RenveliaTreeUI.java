package renvelia.gui.uidesigns.detailwindow;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTreeUI;

/**
 * The UI of the tree in the Renvelia look and feel, as the Metal one.
 */
public class RenveliaTreeUI extends MetalTreeUI {

	public static ComponentUI createUI(final JComponent c) {
		return new RenveliaTreeUI();
	}
}
