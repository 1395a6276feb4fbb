package renvelia.gui.components;

import renvelia.gui.Localizer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * Shows a popup menu with the edit actions of a text component when the popup
 * trigger (usually the right mouse button) is pressed over it.
 */
public class RenveliaTextPopupAdapter extends MouseAdapter {

	@Override
	public void mousePressed(final MouseEvent e) {
		showPopup(e);
	}

	@Override
	public void mouseReleased(final MouseEvent e) {
		showPopup(e);
	}

	private void showPopup(final MouseEvent e) {
		if (e.isPopupTrigger() && e.getComponent() instanceof JTextComponent) {
			final JTextComponent text = (JTextComponent) e.getComponent();
			if (text.isEnabled()) {
				text.requestFocusInWindow();
				createPopupMenu(text).show(text, e.getX(), e.getY());
			}
		}
	}

	/**
	 * Creates the menu of the edit actions of the text component: cut, copy,
	 * paste and select all. Cut and paste are enabled only while the text is
	 * editable, cut and copy only while some text is selected.
	 * 
	 * @param text
	 *            text component whose actions are offered
	 * @return the menu
	 */
	protected JPopupMenu createPopupMenu(final JTextComponent text) {
		final boolean selected = text.getSelectionStart() != text.getSelectionEnd();
		final JPopupMenu menu = new JPopupMenu();
		menu.add(createItem(text, DefaultEditorKit.cutAction, "textpopup.cut", text.isEditable() && selected));
		menu.add(createItem(text, DefaultEditorKit.copyAction, "textpopup.copy", selected));
		menu.add(createItem(text, DefaultEditorKit.pasteAction, "textpopup.paste", text.isEditable()));
		menu.addSeparator();
		menu.add(createItem(text, DefaultEditorKit.selectAllAction, "textpopup.selectall", true));
		return menu;
	}

	private static JMenuItem createItem(final JTextComponent text, final String actionName, final String captionKey,
			final boolean enabled) {
		final Action action = text.getActionMap().get(actionName);
		final JMenuItem item = new JMenuItem(action);
		item.setText(Localizer.i18n(Localizer.Scope.MAIN, captionKey));
		item.setEnabled(enabled && action != null);
		return item;
	}
}
