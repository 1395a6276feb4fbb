package renvelia.datamodel;

import de.belsavo.itbmta.document.ITBXReader;
import de.belsavo.itbmta.gui.tree.RenveliaTreeNode;
import de.belsavo.itbmta.gui.tree.TestCasesSet;

import renvelia.gui.components.mainwindow.TestCaseTree;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Holds the loaded test document and the tree that shows it.
 */
public final class DataAccessor {

	private static TestCaseTree tree;

	private DataAccessor() {
	}

	/**
	 * Reads a test document and builds the tree that shows it.
	 * 
	 * @param file
	 *            the test document
	 * @throws IOException
	 *             if the file cannot be read or is not a test document
	 */
	public static void load(final File file) throws IOException {
		tree = new TestCaseTree(ITBXReader.read(file));
	}

	/**
	 * @return the tree of the loaded document
	 */
	public static TestCaseTree getTree() {
		return tree;
	}

	/**
	 * @return the test-case set of the loaded document
	 */
	public static TestCasesSet getTestCasesSet() {
		return (TestCasesSet) tree.getModel().getRoot();
	}

	/**
	 * Writes the XML report of the loaded test cases, as UTF-8.
	 * 
	 * @param file
	 *            file to write
	 * @param summary
	 *            whether to write a summary, without the children
	 * @throws IOException
	 *             if the file cannot be written
	 */
	public static void writeReport(final File file, final boolean summary) throws IOException {
		Files.write(file.toPath(),
				RenveliaTreeNode.writeReport(getTestCasesSet().getTestCases(), summary).getBytes(StandardCharsets.UTF_8));
	}
}
