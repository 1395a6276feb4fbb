package de.belsavo.itbmta.exception;

/**
 * Thrown when a test case is to fail without an error reference.
 */
public class TestCaseErrorIDNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public TestCaseErrorIDNotFoundException() {
		super("The test case has no error reference");
	}
}
