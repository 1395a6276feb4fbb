package de.belsavo.itbmta.exception;

import de.belsavo.itbmta.gui.tree.TestCase;

/**
 * Thrown when mandatory execution UDFs of a test case are still empty.
 */
public class EmptyUdfException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param testCase
	 *            the test case with empty mandatory UDFs
	 */
	public EmptyUdfException(final TestCase testCase) {
		super("Mandatory UDFs of " + testCase + " are empty");
	}
}
