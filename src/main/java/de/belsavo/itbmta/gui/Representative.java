package de.belsavo.itbmta.gui;

import java.util.List;

/**
 * A named value of a parameter that stands for several values, one for each
 * part of a multi parameter (P.x, P.y, ...).
 */
public class Representative {

	private final String name;
	private final List<Object> values;

	/**
	 * @param name
	 *            name of the representative
	 * @param values
	 *            the values it stands for, in the order of the parts
	 */
	public Representative(final String name, final List<Object> values) {
		this.name = name;
		this.values = values;
	}

	public List<Object> getValues() {
		return values;
	}

	/**
	 * Representatives of the same name are the same, also when each part of a
	 * multi parameter holds its own.
	 */
	@Override
	public boolean equals(final Object obj) {
		return obj instanceof Representative && name.equals(((Representative) obj).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
