package renvelia.datamodel;

import java.util.Objects;

/**
 * An execution reference of a node, e.g. to a requirement, with its type.
 */
public class ReferencesWithType {

	private final String type;
	private final String value;

	/**
	 * @param type
	 *            type of the reference
	 * @param value
	 *            the reference
	 */
	public ReferencesWithType(final String type, final String value) {
		this.type = type;
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof ReferencesWithType && type.equals(((ReferencesWithType) obj).type)
				&& value.equals(((ReferencesWithType) obj).value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, value);
	}

	@Override
	public String toString() {
		return type + ": " + value;
	}
}
