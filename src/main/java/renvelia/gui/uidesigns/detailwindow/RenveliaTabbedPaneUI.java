package renvelia.gui.uidesigns.detailwindow;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTabbedPaneUI;

/**
 * The UI of the tabbed pane in the Renvelia look and feel, as the Metal one.
 */
public class RenveliaTabbedPaneUI extends MetalTabbedPaneUI {

	public static ComponentUI createUI(final JComponent c) {
		return new RenveliaTabbedPaneUI();
	}
}
