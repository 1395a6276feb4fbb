package de.belsavo.itbmta.document;

import de.belsavo.itbmta.gui.tree.Interaction;
import de.belsavo.itbmta.gui.tree.InteractionStep;
import de.belsavo.itbmta.gui.tree.TestCase;
import de.belsavo.itbmta.gui.tree.TestCasesSet;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the test-case tree from a test document: a testcasesset element
 * holding testcase elements, which hold interaction elements, which hold
 * interactionstep elements. Each element is a record (see {@link ITBXRecord}).
 */
public final class ITBXReader {

	private ITBXReader() {
	}

	/**
	 * @param file
	 *            the test document
	 * @return the test-case set of the document
	 * @throws IOException
	 *             if the file cannot be read or is not a test document
	 */
	public static TestCasesSet read(final File file) throws IOException {
		final Element root;
		try {
			final DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// throws on a fatal error instead of printing it
			builder.setErrorHandler(new DefaultHandler());
			root = builder.parse(file).getDocumentElement();
		} catch (SAXException | ParserConfigurationException e) {
			throw new IOException(file + " is not a test document: " + e.getMessage(), e);
		}
		if (!"testcasesset".equals(root.getNodeName())) {
			throw new IOException(file + " is not a test document: its root is not a testcasesset");
		}
		final ITBXRecord setRecord = new ITBXRecord(root);
		final TestCasesSet set = new TestCasesSet(setRecord);
		for (ITBXRecord testCaseRecord : setRecord.getRecords("testcase")) {
			final TestCase testCase = new TestCase(null, set, testCaseRecord);
			set.add(testCase);
			for (ITBXRecord interactionRecord : testCaseRecord.getRecords("interaction")) {
				final Interaction interaction = new Interaction(interactionRecord, testCase);
				testCase.add(interaction);
				testCase.addInteraction(interaction);
				for (ITBXRecord stepRecord : interactionRecord.getRecords("interactionstep")) {
					final InteractionStep step = new InteractionStep(stepRecord, interaction);
					interaction.add(step);
					testCase.addInteractionStep(step);
				}
			}
			testCase.calculateInstancesArray();
		}
		return set;
	}
}
