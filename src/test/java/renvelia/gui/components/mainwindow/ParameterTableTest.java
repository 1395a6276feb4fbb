/*
 * Loads the example document through the controller and then edits the third parameter of the
 * first test case through MainWindow.setParameterValue. It checks how the value spreads: a
 * representative name fills both parts of the multi-parameter and confirms it, while any other
 * text changes only the edited part.
 */
package renvelia.gui.components.mainwindow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belsavo.itbmta.gui.tree.RenveliaTreeNode;
import de.belsavo.itbmta.gui.tree.TestCase;

import renvelia.controller.Renvelia;
import renvelia.datamodel.DataAccessor;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * Editing a value in the parameter table of the main window.
 */
class ParameterTableTest {

	@Test
	void representativeTypedIntoOnePartSetsTheWholeMultiParameter() throws Exception {
		// The controller object is dropped at once; the test needs it only for loading the file,
		// which DataAccessor then serves.
		new Renvelia(new File("example/testdocument.xml"));
		final TestCase testCase = DataAccessor.getTestCasesSet().getTestCases().get(0);
		final RenveliaTreeNode step = (RenveliaTreeNode) testCase.getChildAt(0).getChildAt(0);

		MainWindow.setParameterValue(testCase, 2, "FullHD");
		assertEquals("FullHD", testCase.getParameterValue(1).toString());
		assertEquals("FullHD", testCase.getParameterValue(2).toString());
		assertTrue(testCase.getParameter(1).isConfirmed());
		// The step's first parameter reads 1080 after FullHD is set, so the representative also
		// reaches the step below the case.
		assertEquals("1080", step.getParameterValue(0));

		// a text that names no representative sets only the edited part
		MainWindow.setParameterValue(testCase, 2, "800");
		assertEquals("FullHD", testCase.getParameterValue(1).toString());
		assertEquals("800", step.getParameterValue(0));
	}
}
