package renvelia.gui.uidesigns.detailwindow;

import renvelia.gui.components.RenveliaTextPopupAdapter;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextAreaUI;

/**
 * The UI of the custom text area.
 *
 */
public class RenveliaTextAreaUI extends BasicTextAreaUI {

	/** The adapter of a popup menu that is appeared on the text area on right click.*/
    private final RenveliaTextPopupAdapter textPopupAdapter = new RenveliaTextPopupAdapter();

    /**
     * Each text area gets a new instance, so each has its own popup adapter, which uninstallUI
     * removes again.
     */
    public static ComponentUI createUI(JComponent ta) {
        return new RenveliaTextAreaUI();
    }

    /**
     * The text area UI installer.
     */
    @Override
    public void installUI(final JComponent c) {
            super.installUI(c);
            c.addMouseListener(textPopupAdapter);
    }

    /**
     * Uninstall the text area UI.
     */
    @Override
    public void uninstallUI(final JComponent c) {
    	super.uninstallUI(c);
        c.removeMouseListener(textPopupAdapter);
    }


}
