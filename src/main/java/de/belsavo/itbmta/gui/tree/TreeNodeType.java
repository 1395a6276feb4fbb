package de.belsavo.itbmta.gui.tree;

/**
 * The types of the nodes of the test-case tree.
 */
public enum TreeNodeType {
	TEST_CASES_SET("TcDataModel.TestCasesSet", "testcasesset"), TEST_CASE("TcDataModel.TestCase", "parametercombination"),
	INTERACTION("TcDataModel.Interaction", "interaction"), INTERACTION_STEP("TcDataModel.InteractionStep", "interactionstep");

	private final String captionKey;
	private final String reportTag;

	TreeNodeType(final String captionKey, final String reportTag) {
		this.captionKey = captionKey;
		this.reportTag = reportTag;
	}

	/**
	 * @return key of the type's name in the tree's bundle
	 */
	public String getCaptionKey() {
		return captionKey;
	}

	/**
	 * @return element name of a node of this type in the XML report
	 */
	public String getReportTag() {
		return reportTag;
	}
}
