package de.belsavo.itbmta.gui.tree;

import de.belsavo.itbmta.document.ITBXRecord;

/**
 * The tester who executes a node.
 */
public class Tester {

	private final long pk;
	private final String login;
	private final String name;

	/**
	 * Reads the tester from its record: PK, LOGIN and NAME.
	 * 
	 * @param record
	 *            record of the tester
	 */
	public Tester(final ITBXRecord record) {
		this.pk = record.getString("PK").isEmpty() ? -1 : Long.parseLong(record.getString("PK"));
		this.login = record.getString("LOGIN");
		this.name = record.getString("NAME");
	}

	public long getPK() {
		return pk;
	}

	public String getLogin() {
		return login;
	}

	public String getName() {
		return name;
	}
}
