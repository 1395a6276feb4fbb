package de.belsavo.itbmta.gui.tree;

import de.belsavo.itbmta.document.ITBXRecord;
import de.belsavo.itbmta.gui.Representative;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A parameter of a node. A multi parameter is a group of parameters named
 * P.x, P.y, ... whose parent name is P; a representative value stands for one
 * value per part of the group.
 */
public class Parameter {

	/** How a node uses the parameter. */
	public enum UseType {
		CALL_BY_VALUE(0), CALL_BY_REFERENCE(1), CALL_BY_REFERENCE_MANDATORY(2);

		private final int intUseType;

		UseType(final int intUseType) {
			this.intUseType = intUseType;
		}

		/**
		 * @return the number of the use type in documents and reports
		 */
		public int getIntUseType() {
			return intUseType;
		}
	}

	private final String name;
	private final String paramUID;
	private final UseType useType;
	private final List<Representative> reps;
	private Object value;
	private boolean confirmed;

	/**
	 * Reads the parameter from its record: NAME, UID, USETYPE (0, 1 or 2),
	 * CONFIRMED, VALUE, and the nested representative records, each with a
	 * NAME and its VALUES separated by ";".
	 * 
	 * @param record
	 *            record of the parameter
	 */
	public Parameter(final ITBXRecord record) {
		this.name = record.getString("NAME");
		this.paramUID = record.getString("UID");
		this.useType = record.getString("USETYPE").isEmpty() ? UseType.CALL_BY_VALUE
				: UseType.values()[Integer.parseInt(record.getString("USETYPE"))];
		this.confirmed = Boolean.parseBoolean(record.getString("CONFIRMED"));
		final List<Representative> readReps = new ArrayList<Representative>();
		for (ITBXRecord repRecord : record.getRecords("representative")) {
			readReps.add(new Representative(repRecord.getString("NAME"),
					Arrays.<Object> asList((Object[]) repRecord.getString("VALUES").split(";", -1))));
		}
		this.reps = readReps.isEmpty() ? null : readReps;
		setValue(record.getString("VALUE"), -1);
	}

	/**
	 * @param parameter
	 *            parameter to copy; the representatives are shared
	 */
	public Parameter(final Parameter parameter) {
		this.name = parameter.name;
		this.paramUID = parameter.paramUID;
		this.useType = parameter.useType;
		this.reps = parameter.reps;
		this.value = parameter.value;
		this.confirmed = parameter.confirmed;
	}

	public String getName() {
		return name;
	}

	public String getParamUID() {
		return paramUID;
	}

	public UseType getUseType() {
		return useType;
	}

	/**
	 * @return the representatives the parameter can take, null if it has none
	 */
	public List<Representative> getReps() {
		return reps;
	}

	/**
	 * @return P for a part P.x of a multi parameter, else the name
	 */
	public String getParentName() {
		final int dot = name.indexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	public Object getValue() {
		return value;
	}

	/**
	 * Sets the value. The name of one of the parameter's representatives stands
	 * for that representative. With an instance index of 0 or more, a parameter
	 * without representatives of its own takes the value at that index out of a
	 * representative (its part of a multi parameter), null where there is none.
	 * 
	 * @param newValue
	 *            the value
	 * @param instArrayIndex
	 *            index of the part to take out of a representative, -1 for the
	 *            value as it is
	 */
	public void setValue(final Object newValue, final int instArrayIndex) {
		Object result = newValue;
		if (reps != null) {
			for (Representative rep : reps) {
				if (rep.toString().equals(newValue)) {
					result = rep;
				}
			}
		}
		if (instArrayIndex >= 0 && reps == null && result instanceof Representative) {
			final List<Object> values = ((Representative) result).getValues();
			result = instArrayIndex < values.size() ? values.get(instArrayIndex) : null;
		}
		value = result;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public void setConfirmed(final boolean confirmed) {
		this.confirmed = confirmed;
	}
}
