/*
 * Tests of a test case's behaviour on the loaded example document. Before each test, constructing
 * Renvelia loads the document into the shared state behind DataAccessor, and the fields are taken
 * from it. Some tests change global state (the run mode, a system property), so they put it back
 * in finally blocks to keep later tests unaffected. Reports are written through
 * RenveliaTreeNode.writeReport or DataAccessor.writeReport and checked as strings with contains.
 */
package de.belsavo.itbmta.gui.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belsavo.itbmta.gui.ErrorReferenceValue;

import renvelia.controller.Renvelia;
import renvelia.datamodel.DataAccessor;
import renvelia.datamodel.ReferencesWithType;
import renvelia.datamodel.RunModeHandler;
import renvelia.datamodel.Verdict;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs of a test case, on the example document as the program loads it.
 */
class TestCaseTest {

	/**
	 * Taken again after each load, so changes made by one test do not carry over into the next.
	 */
	private TestCasesSet set;
	private TestCase first;
	private TestCase hidden;
	private Interaction interaction;

	@BeforeEach
	void load() throws Exception {
		new Renvelia(new File("example/testdocument.xml"));
		set = DataAccessor.getTestCasesSet();
		first = set.getTestCases().get(0);
		// The second test case; in execution run mode it reports no children, as the first test
		// checks.
		hidden = set.getTestCases().get(1);
		// The first child of the first test case must be an Interaction, or this cast throws
		// ClassCastException before any test runs.
		interaction = (Interaction) first.getChildAt(0);
	}

	/**
	 * Reports one test case; with summary true its children are left out, as the report test
	 * checks.
	 */
	private static String report(final TestCase testCase, final boolean summary) {
		return RenveliaTreeNode.writeReport(List.of(testCase), summary);
	}

	@Test
	void hiddenTestCaseShowsNoChildrenWhileExecuting() {
		// The child is fetched before the mode switch, because in execution mode getChildAt(0)
		// returns null and getIndex no longer finds it.
		final TreeNode child = hidden.getChildAt(0);
		try {
			// Run mode is global, so the finally block resets it to VIEW even when an assertion
			// fails.
			RunModeHandler.setRunMode(RunModeHandler.RunMode.EXECUTION);
			assertEquals(0, hidden.getChildCount());
			assertNull(hidden.getChildAt(0));
			assertEquals(-1, hidden.getIndex(child));
			// The first test case still shows its two children, so only the second one hides them.
			assertEquals(2, first.getChildCount());
		} finally {
			RunModeHandler.setRunMode(RunModeHandler.RunMode.VIEW);
		}
		assertEquals(1, hidden.getChildCount());
		assertEquals(0, hidden.getIndex(child));
	}

	@Test
	void parameterValueReachesTheChildrenThatUseIt() {
		// With a null uid the value is applied; it also reaches the interaction's parameter at
		// index 0 and marks both parameters confirmed.
		first.setParameterValue("user", "bob", null);
		assertEquals("bob", first.getParameterByName("user").getValue());
		assertTrue(first.getParameterByName("user").isConfirmed());
		assertEquals("bob", interaction.getParameterValue(0));
		assertTrue(interaction.getParameter(0).isConfirmed());

		// An empty value removes the confirmation from the test case's parameter and from the
		// child's.
		first.setParameterValue("user", "", null);
		assertFalse(first.getParameterByName("user").isConfirmed());
		assertFalse(interaction.getParameter(0).isConfirmed());
	}

	@Test
	void parameterOfAnotherUidStaysAsItIs() {
		// The uid "P-9" differs from the test case's uid, which the report shows as TC-10, so both
		// values stay as loaded.
		first.setParameterValue("user", "bob", "P-9");
		assertEquals("alice", first.getParameterByName("user").getValue());
		assertEquals("alice", interaction.getParameterValue(0));
	}

	@Test
	void multiParameterTakesOneRepresentativePartPerParameter() {
		// loaded: the step's screen.height is the height part of HD
		final InteractionStep step = (InteractionStep) interaction.getChildAt(0);
		assertEquals("720", step.getParameterValue(0));

		// Setting the parent name "screen" sets both parts to the representative FullHD; the step
		// is read again only after calculateInstancesArray, and then holds the height part 1080.
		first.setParameterValue("screen", "FullHD", null);
		assertEquals("FullHD", first.getParameterByName("screen.width").getValue().toString());
		assertEquals("FullHD", first.getParameterByName("screen.height").getValue().toString());
		first.calculateInstancesArray();
		assertEquals("1080", step.getParameterValue(0));
		final String report = report(first, true);
		// A part holding a representative is reported with type 0, its part value, and the
		// parent's value and name.
		assertTrue(report.contains("type=\"0\" useType=\"0\" confirmed=\"true\" value=\"1920\" parent-value=\"FullHD\" parent-name=\"screen\" name=\"screen.width\""), report);
		assertTrue(report.contains("value=\"1080\" parent-value=\"FullHD\" parent-name=\"screen\" name=\"screen.height\""), report);

		// a value that is no representative is reported as it is
		first.setParameterValue("screen.width", "800", null);
		// A plain value that is not a representative switches the part to type 1.
		assertTrue(report(first, true).contains("type=\"1\" useType=\"0\" confirmed=\"true\" value=\"800\""));

		// a part without a value is reported empty and still takes a value without confirmation
		first.setParameterValue("screen.width", null, null);
		assertTrue(report(first, true).contains("type=\"1\" useType=\"0\" confirmed=\"false\" value=\"\""));
		// The overload with false sets the value without confirming it.
		first.setParameterValue("screen.width", "800", false, null);
		assertEquals("800", first.getParameterByName("screen.width").getValue());
	}

	@Test
	void failNeedsErrorReferenceAndMandatoryUdfs() throws Exception {
		// Passes only if checkErrorIDsByFail throws nothing once the test case has an error
		// reference.
		first.getErrorReferences().add(new ErrorReferenceValue("BUG-1"));
		first.checkErrorIDsByFail(null);

		// The first exec UDF is mandatory and empty as loaded; filling it clears the check, so
		// checkMustExecUDFs must not throw.
		assertTrue(first.hasEmptyMandatoryUDFs());
		first.getExecUdfs().get(0).setValue("1.2.3");
		assertFalse(first.hasEmptyMandatoryUDFs());
		first.checkMustExecUDFs();
	}

	@Test
	void timerRunsPausesAndChangesCurrentState() throws Exception {
		assertTrue(first.isCurrent());
		assertEquals(TimerStatus.STOPPED, set.getTimerStatus());

		first.getTimer().start();
		// The 20 ms sleep makes the paused duration at least 20.
		Thread.sleep(20);
		assertEquals(TimerStatus.RUNNING, set.getTimerStatus());
		first.getTimer().pause();
		final long paused = first.getDuration();
		assertTrue(paused >= 20);
		// The second sleep shows that the duration stays frozen while paused, yet the status stays
		// RUNNING.
		Thread.sleep(20);
		assertEquals(paused, first.getDuration());
		assertEquals(TimerStatus.RUNNING, first.getTimerStatus());
		assertFalse(first.isCurrent());
		// Writing the report records the paused timer and makes the test case current again.
		assertTrue(report(first, true).contains("<duration value=\"" + paused + "\" timer=\"paused\" />"));
		assertTrue(first.isCurrent());

		// Stopping keeps the accumulated duration.
		first.getTimer().stop();
		assertEquals(TimerStatus.STOPPED, first.getTimerStatus());
		assertEquals(paused, first.getDuration());
	}

	@Test
	void reportHoldsStateAndChildrenUnlessSummary() throws Exception {
		first.setVerdict(Verdict.FAIL);
		first.setCommentOfExecution("Blank <page> & \"more\"");
		first.getErrorReferences().add(new ErrorReferenceValue("BUG-1"));
		// Changing the verdict, comment and references makes the test case no longer current;
		// writing the report at 696 makes it current again.
		assertFalse(first.isCurrent());
		final File file = File.createTempFile("report", ".xml");
		file.deleteOnExit();
		DataAccessor.writeReport(file, false);
		final String full = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// The file starts with the XML declaration and a CRLF line end, and a full report says
		// summary="false".
		assertTrue(full.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<report summary=\"false\">"));
		assertTrue(full.contains("\t<parametercombination id=\"10\" uid=\"TC-10\" exec-verdict=\"fail\" tester-pk=\"7\" tester-login=\"jdoe\" tester-name=\"Jane Doe\">"));
		// The comment's characters < > & and " are escaped as entities.
		assertTrue(full.contains("<exec-comment>Blank &lt;page&gt; &amp; &quot;more&quot;</exec-comment>"));
		assertTrue(full.contains("<keyword>login</keyword>"));
		assertTrue(full.contains("<error-id value=\"BUG-1\" />"));
		assertTrue(full.contains("<reference type=\"requirement\" value=\"REQ-12\" />"));
		assertTrue(full.contains("<udf name=\"Build\" mandatory=\"true\" value=\"\" />"));
		assertTrue(full.contains("\t\t\t<interactionstep id=\"12\""));
		// A node without a tester is written with tester-pk -1 and empty login and name.
		assertTrue(full.contains("tester-pk=\"-1\" tester-login=\"\" tester-name=\"\">"));
		assertTrue(first.isCurrent());

		final String summary = report(first, true);
		assertTrue(summary.contains("filtered=\"false\">"));
		// The summary keeps the test case attributes but leaves out its interactions.
		assertFalse(summary.contains("<interaction"));
	}

	@Test
	void errorReferencesOfTheSubtreeAreCollectedOnce() {
		// The same reference is added on several levels; after collecting, the test case holds
		// each distinct reference once, in the order first met.
		first.getErrorReferences().add(new ErrorReferenceValue("BUG-1"));
		interaction.getErrorReferences().add(new ErrorReferenceValue("BUG-1"));
		interaction.getErrorReferences().add(new ErrorReferenceValue("BUG-2"));
		((RenveliaTreeNode) interaction.getChildAt(0)).getErrorReferences().add(new ErrorReferenceValue("BUG-2"));
		// Called on the set, so every test case collects; the hidden one keeps only its single
		// loaded reference.
		set.calcErrorReference();
		assertEquals(List.of(new ErrorReferenceValue("BUG-1"), new ErrorReferenceValue("BUG-2")), first.getErrorReferences());
		assertEquals(List.of(new ErrorReferenceValue("BUG-4711")), hidden.getErrorReferences());
	}

	@Test
	void cloneCopiesTheStructureAndSharesTheTimer() {
		// A clone gets new nodes whose parent links point into the copy, but it shares the timer
		// and the set with the original.
		final TestCase copy = first.clone();
		assertSame(first.getTimer(), copy.getTimer());
		assertSame(set, copy.getTestCasesSet());
		assertEquals("1. Test case", copy.toString());
		assertEquals(2, copy.getChildCount());
		final RenveliaTreeNode copiedInteraction = (RenveliaTreeNode) copy.getChildAt(0);
		assertNotSame(interaction, copiedInteraction);
		assertSame(copy, copiedInteraction.getParentNode());
		assertEquals(1, copiedInteraction.getChildCount());
		assertNotSame(interaction.getChildAt(0), copiedInteraction.getChildAt(0));

		// Changes to the copy leave the original and its children unchanged until updateFrom
		// copies verdict and parameter values back.
		copy.setParameterValue("user", "bob", null);
		copy.setVerdict(Verdict.ERROR);
		assertEquals("alice", first.getParameterByName("user").getValue());
		assertEquals("alice", interaction.getParameterValue(0));

		first.updateFrom(copy);
		assertEquals(Verdict.ERROR, first.getVerdict());
		assertEquals("bob", first.getParameterByName("user").getValue());
	}

	@Test
	void execReferenceIsRemovedFromTheSubtree() {
		final ReferencesWithType reference = new ReferencesWithType("requirement", "REQ-12");
		interaction.getExecReferences().add(reference);
		// Removing the reference from the test case also removes an equal reference from its
		// interaction.
		first.removeExecReference(reference, false);
		assertTrue(first.getExecReferences().isEmpty());
		assertTrue(interaction.getExecReferences().isEmpty());
	}

	@Test
	void toolTipOfATestCaseInTheTree() {
		// The tree needs a size for row bounds in a headless test; row 1 holds the first test
		// case.
		DataAccessor.getTree().setSize(300, 300);
		final Rectangle row = DataAccessor.getTree().getRowBounds(1);
		// The event points 5 pixels inside that row, which the tooltip must name with its type
		// prefix.
		assertEquals("Test case: 1. Test case", DataAccessor.getTree().getToolTipText(new MouseEvent(DataAccessor.getTree(),
				MouseEvent.MOUSE_MOVED, 0, 0, row.x + 5, row.y + 5, 0, false)));
	}

	@Test
	void labelTakesTheFirstCommentLineWhenAsked() {
		// The label is computed in setLabel, so it must be called again after the property
		// changes; the finally block clears the property for the other tests.
		System.setProperty("mta.showTestCaseComment", "true");
		try {
			first.setLabel();
			assertEquals("1. Log in with a valid user", first.toString());
		} finally {
			System.clearProperty("mta.showTestCaseComment");
		}
		first.setLabel();
		assertEquals("1. Test case", first.toString());
	}
}
