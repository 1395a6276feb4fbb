package de.belsavo.itbmta.gui;

import de.belsavo.itbmta.document.ITBXRecord;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A user defined field (UDF) that is filled while a node is executed.
 */
public class BasicUDFVO {

	/** The kinds of UDF, each with its own field. */
	public enum Type {
		/** free text */
		TEXT,
		/** one of the choices */
		CHOICE,
		/** a check box, filled when "true" */
		CHECK
	}

	private final String name;
	private final Type type;
	private final boolean mustField;
	private final List<String> choices;
	private String value;

	/**
	 * Reads the UDF from its record: NAME, TYPE (text, choice or check),
	 * MANDATORY, CHOICES (separated by ";") and VALUE.
	 * 
	 * @param record
	 *            record of the UDF
	 */
	public BasicUDFVO(final ITBXRecord record) {
		this.name = record.getString("NAME");
		this.type = record.getString("TYPE").isEmpty() ? Type.TEXT : Type.valueOf(record.getString("TYPE").toUpperCase());
		this.mustField = Boolean.parseBoolean(record.getString("MANDATORY"));
		this.choices = record.getString("CHOICES").isEmpty() ? Collections.<String> emptyList()
				: Arrays.asList(record.getString("CHOICES").split(";", -1));
		this.value = record.getString("VALUE");
	}

	/**
	 * @param udf
	 *            UDF to copy
	 */
	public BasicUDFVO(final BasicUDFVO udf) {
		this.name = udf.name;
		this.type = udf.type;
		this.mustField = udf.mustField;
		this.choices = udf.choices;
		this.value = udf.value;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}

	public List<String> getChoices() {
		return choices;
	}

	public String getValue() {
		return value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	/**
	 * @return whether the UDF must be filled before a verdict is given
	 */
	public boolean isMustField() {
		return mustField;
	}

	/**
	 * @return whether the UDF is filled: a check box when checked, others when
	 *         they hold more than blanks
	 */
	public boolean isFilled() {
		return type == Type.CHECK ? Boolean.parseBoolean(value) : value != null && !value.trim().isEmpty();
	}
}
