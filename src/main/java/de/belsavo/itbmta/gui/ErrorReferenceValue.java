package de.belsavo.itbmta.gui;

/**
 * An error reference, e.g. the id of a defect, that a failed node refers to.
 */
public class ErrorReferenceValue {

	private final String value;

	/**
	 * @param value
	 *            the reference
	 */
	public ErrorReferenceValue(final String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof ErrorReferenceValue && value.equals(((ErrorReferenceValue) obj).value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value;
	}
}
