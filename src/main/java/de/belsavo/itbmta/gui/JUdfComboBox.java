package de.belsavo.itbmta.gui;

import renvelia.gui.uidesigns.detailwindow.RenveliaUdfComboBoxUI;

import java.util.List;

import javax.swing.JComboBox;

/**
 * Combo box of a user defined field (UDF) with a choice of values. It marks
 * itself while it is mandatory and unfilled.
 */
public class JUdfComboBox extends JComboBox<Object> {

	private static final long serialVersionUID = 1L;

	private boolean mandatory;

	/**
	 * @param choices
	 *            the values to choose from; the first is selected
	 * @param mandatory
	 *            whether a value must be chosen
	 */
	public JUdfComboBox(final List<String> choices, final boolean mandatory) {
		super(choices.toArray());
		this.mandatory = mandatory;
		// installed again now that the box knows whether it is mandatory
		updateUI();
	}

	@Override
	public void updateUI() {
		setUI(new RenveliaUdfComboBoxUI());
	}

	/**
	 * @return whether a value must be chosen
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * @return whether a value other than blanks is chosen
	 */
	public boolean isFilled() {
		return getSelectedItem() != null && !getSelectedItem().toString().trim().isEmpty();
	}
}
