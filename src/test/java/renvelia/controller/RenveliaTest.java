/*
 * Tests of the start: constructing Renvelia with a document makes it the active instance and fills
 * the tree reached through DataAccessor. A missing, unparsable or foreign document throws
 * IOException, and the report file is written as UTF-8.
 */
package renvelia.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belsavo.itbmta.gui.tree.TestCasesSet;

import renvelia.datamodel.DataAccessor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The start: the document named on the command line is loaded into the tree.
 */
class RenveliaTest {

	@Test
	void startLoadsTheDocumentIntoTheTree() throws Exception {
		final Renvelia renvelia = new Renvelia(new File("example/testdocument.xml"));
		assertSame(renvelia, Renvelia.getActiveInstance());
		// The tree's root is the test case set; the labels are checked three levels down, along
		// the first child each time.
		final TestCasesSet set = (TestCasesSet) DataAccessor.getTree().getModel().getRoot();
		assertEquals("Log-in tests", set.toString());
		assertEquals("1. Test case", set.getChildAt(0).toString());
		assertEquals("2. Test case", set.getChildAt(1).toString());
		assertEquals("Enter the user name", set.getChildAt(0).getChildAt(0).toString());
		assertEquals("Type the name into the log-in field", set.getChildAt(0).getChildAt(0).getChildAt(0).toString());
	}

	@Test
	void missingOrForeignDocumentIsReported(@TempDir final Path dir) throws Exception {
		// Three failures: a missing file, text that is not XML, and XML with another root element;
		// only the last is checked for its message.
		assertThrows(IOException.class, () -> new Renvelia(dir.resolve("missing.xml").toFile()));
		final Path text = Files.writeString(dir.resolve("notes.xml"), "no XML");
		assertThrows(IOException.class, () -> new Renvelia(text.toFile()));
		final Path other = Files.writeString(dir.resolve("other.xml"), "<other/>");
		assertTrue(assertThrows(IOException.class, () -> new Renvelia(other.toFile())).getMessage().contains("not a test document"));
	}

	@Test
	void reportFileIsWrittenAsUtf8(@TempDir final Path dir) throws Exception {
		new Renvelia(new File("example/testdocument.xml"));
		// A comment with non-ASCII letters matches after reading back as UTF-8 only if the report
		// was written in that encoding.
		DataAccessor.getTestCasesSet().getTestCases().get(0).setCommentOfExecution("Größe");
		final File report = dir.resolve("report.xml").toFile();
		DataAccessor.writeReport(report, false);
		final String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
		assertTrue(text.contains("<exec-comment>Größe</exec-comment>"));
		// The report ends with the closing tag and a CRLF.
		assertTrue(text.endsWith("</report>\r\n"));
	}
}
