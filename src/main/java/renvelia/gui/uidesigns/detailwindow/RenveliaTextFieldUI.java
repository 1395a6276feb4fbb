package renvelia.gui.uidesigns.detailwindow;

import renvelia.gui.components.RenveliaTextPopupAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

/**
 * The UI of the text field in the request details.
 *
 */
public class RenveliaTextFieldUI extends BasicTextFieldUI {

	private String lastText = null;

	public static ComponentUI createUI(JComponent c) {
		// Each field gets a new instance, because textComponent and lastText belong to one field.
		return new RenveliaTextFieldUI();
	}

	/**
	 * The listener is updates the last entered text.
	 */
	private final FocusListener textSaver = new FocusAdapter() {
		@Override
		public void focusGained(final FocusEvent e) {
			// Escape restores the text as it was when focus arrived. While unfocused, lastText is
			// null and Escape restores nothing.
			lastText = textComponent.getText();
		}

		@Override
		public void focusLost(final FocusEvent e) {
			lastText = null;
		}
	};

	/**
	 * Add or remove the hotkey.
	 */
	private final PropertyChangeListener editableListener = new PropertyChangeListener() {
		public void propertyChange(final PropertyChangeEvent evt) {
			// The editable property carries a Boolean, so its string is "true" or "false". Escape
			// stays bound only while the field is editable.
			if (evt.getNewValue().toString().equalsIgnoreCase("true"))
				textComponent.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), UNDO);
			else
				textComponent.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
		}
	};

	private JTextComponent textComponent;
	/** The adapter of a popup menu that is appeared on the text area on right click.*/
	private RenveliaTextPopupAdapter textPopupAdapter;

	//constants for ActionMap & InputMap Keys
	private static final String UNDO = "undo";

	@Override
	public void installUI(final JComponent c) {
		// This is set before super.installUI, since that calls installListeners, which adds the
		// popup listener to textComponent.
		textComponent = (JTextComponent) c;
		super.installUI(c);
		textComponent.getActionMap().put(UNDO, new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(final ActionEvent e) {
				//If we in a combo hide it.
				if (textComponent.getParent() instanceof JComboBox) {
					((JComboBox) textComponent.getParent()).hidePopup();
				}
				if (lastText != null)
					textComponent.setText(lastText);
			}
		});
		textComponent.addFocusListener(textSaver);
		textComponent.addPropertyChangeListener("editable", editableListener);
		if (textComponent.isEditable())
			textComponent.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), UNDO);
	}

	/**
	 * Install the listener which is appeared the popup menu.
	 */
	@Override
	protected void installListeners() {
		super.installListeners();
		textPopupAdapter = new RenveliaTextPopupAdapter();
		textComponent.addMouseListener(textPopupAdapter);
	}

	/**
	 * Remove the listener.
	 */
	@Override
	protected void uninstallListeners() {
		super.uninstallListeners();
		textComponent.removeMouseListener(textPopupAdapter);
	}

	/**
	 * Uninstall the text field UI.
	 */
	@Override
	public void uninstallUI(final JComponent c) {
		super.uninstallUI(c);
		// Mapping UNDO to null removes the action from the map.
		textComponent.getActionMap().put(UNDO, null);
		textComponent.removeFocusListener(textSaver);
		textComponent.removePropertyChangeListener("editable", editableListener);
	}


}
