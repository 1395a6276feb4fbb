package de.belsavo.itbmta.gui;

import renvelia.gui.uidesigns.detailwindow.RenveliaUdfTextFieldUI;

import javax.swing.JTextField;

/**
 * Text field of a user defined field (UDF). It holds at most 255 characters
 * and marks itself while it is mandatory and unfilled.
 */
public class JUdfTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	private boolean mandatory;

	/**
	 * @param text
	 *            initial text
	 * @param mandatory
	 *            whether the field must be filled
	 */
	public JUdfTextField(final String text, final boolean mandatory) {
		this.mandatory = mandatory;
		// installed again now that the field knows whether it is mandatory
		updateUI();
		setText(text);
	}

	@Override
	public void updateUI() {
		setUI(new RenveliaUdfTextFieldUI());
	}

	/**
	 * @return whether the field must be filled
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * @return whether the field holds more than blanks
	 */
	public boolean isFilled() {
		return !getText().trim().isEmpty();
	}
}
