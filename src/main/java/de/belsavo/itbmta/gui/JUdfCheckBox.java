package de.belsavo.itbmta.gui;

import renvelia.gui.uidesigns.detailwindow.RenveliaUdfCheckBoxUI;

import javax.swing.JCheckBox;

/**
 * Check box of a user defined field (UDF). While must fields are activated, it
 * is framed as long as it is mandatory and unchecked.
 */
public class JUdfCheckBox extends JCheckBox {

	private static final long serialVersionUID = 1L;

	private final boolean mandatory;

	/**
	 * @param selected
	 *            whether the box is checked
	 * @param mandatory
	 *            whether the box must be checked
	 */
	public JUdfCheckBox(final boolean selected, final boolean mandatory) {
		super("", selected);
		this.mandatory = mandatory;
	}

	@Override
	public void updateUI() {
		setUI(new RenveliaUdfCheckBoxUI());
	}

	/**
	 * @return whether the box must be checked
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * @return whether the box is checked
	 */
	public boolean isFilled() {
		return isSelected();
	}
}
