package renvelia.gui.uidesigns.detailwindow;

import de.belsavo.itbmta.gui.JUdfTextField;

import renvelia.gui.uidesigns.constants.ButtonConstants;
import renvelia.gui.uidesigns.constants.WindowConstants;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * {@link RenveliaTextFieldUI} with additional facilities for changing the border
 * color, dependent on whether anything has been filled out or not
 */

public class RenveliaUdfTextFieldUI extends RenveliaTextFieldUI {
	private JUdfTextField textField;

	@Override
	public void installUI(final JComponent c) {
		super.installUI(c);
		this.textField = (JUdfTextField) c;
		// The text is saved before the document is replaced and set again at the end, so the
		// content survives the swap.
		String oldText = this.textField.getText();
		Document textDocument = new PlainDocument() {
			private static final long serialVersionUID = 1L;

			@Override
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				// limit the content to 255 characters
				if (getLength() + str.length() <= 255) {
					// An insert that would exceed 255 characters is dropped entirely, not
					// truncated. For example, 250 characters plus a 10-character paste inserts
					// nothing.
					super.insertString(offs, str, a);
				}
			}
		};
		// This runs against the old document. The setText at the end triggers the listener again
		// for the new one.
		checkForContents();
		textDocument.addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(final DocumentEvent e) {
				// Only events from the field's current document change the border. A document that
				// has since been replaced is ignored.
				if (e.getDocument() == textField.getDocument()) {
					checkForContents();
				}
			}

			@Override
			public void insertUpdate(final DocumentEvent e) {
				if (e.getDocument() == textField.getDocument()) {
					checkForContents();
				}
			}

			@Override
			public void removeUpdate(final DocumentEvent e) {
				if (e.getDocument() == textField.getDocument()) {
					checkForContents();
				}
			}
		});

		textField.setDocument(textDocument);
		textField.setText(oldText);
	}

	/**
	 * Checks, if a mandatory text field is still unfilled and adapts its
	 * border color accordingly
	 */
	private void checkForContents() {
		if (textField.isMandatory() && !textField.isFilled()) {
			textField.setBorder(createTextFieldLineBorder(ButtonConstants.DETAILS_POPUP_HIGHLIGHT));
		} else {
			textField.setBorder(createTextFieldLineBorder(WindowConstants.DARK_BORDER_COLOR));
		}
	}

	/**
	 * Creates the line border with the desired color for the text field.
	 * 
	 * @param color
	 *            border color
	 * @return border
	 */
	private Border createTextFieldLineBorder(final Color color) {
		final Insets insets = textField.getBorder().getBorderInsets(textField);
		final int top = insets.top > 0 ? insets.top - 1 : 0;
		final int left = insets.left > 0 ? insets.left - 1 : 0;
		final int bottom = insets.bottom > 0 ? insets.bottom - 1 : 0;
		final int right = insets.right > 0 ? insets.right - 1 : 0;
		Border lineBorder = BorderFactory.createLineBorder(color);
		Border emptyBorder = BorderFactory.createEmptyBorder(top, left, bottom, right);
		return BorderFactory.createCompoundBorder(lineBorder, emptyBorder);
	}
}
