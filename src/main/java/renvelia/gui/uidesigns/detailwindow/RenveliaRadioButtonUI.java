package renvelia.gui.uidesigns.detailwindow;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalRadioButtonUI;

/**
 * The UI of the radio button in the Renvelia look and feel, as the Metal one.
 */
public class RenveliaRadioButtonUI extends MetalRadioButtonUI {

	public static ComponentUI createUI(final JComponent c) {
		return new RenveliaRadioButtonUI();
	}
}
