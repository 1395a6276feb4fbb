package renvelia.controller;

import renvelia.datamodel.DataAccessor;

import java.io.File;
import java.io.IOException;

/**
 * The program: it loads a test document and shows it.
 */
public class Renvelia {

	private static Renvelia activeInstance;

	/**
	 * Loads the test document and becomes the active instance.
	 * 
	 * @param document
	 *            the test document
	 * @throws IOException
	 *             if the file cannot be read or is not a test document
	 */
	public Renvelia(final File document) throws IOException {
		DataAccessor.load(document);
		activeInstance = this;
	}

	/**
	 * @return the running program, or null before a document is loaded
	 */
	public static Renvelia getActiveInstance() {
		return activeInstance;
	}
}
