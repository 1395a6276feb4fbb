package de.belsavo.itbmta.gui.tree;

import de.belsavo.itbmta.document.ITBXRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of the test-case tree: a set of test cases.
 */
public class TestCasesSet extends RenveliaTreeNode {

	private static final long serialVersionUID = 1L;

	/**
	 * @param record
	 *            record of the set
	 */
	public TestCasesSet(final ITBXRecord record) {
		super(null, record);
		setLabel();
	}

	private TestCasesSet(final TestCasesSet set) {
		super(set);
		addClonesOfChildren(set);
	}

	@Override
	public TestCasesSet clone() {
		return new TestCasesSet(this);
	}

	@Override
	public TestCasesSet getTestCasesSet() {
		return this;
	}

	@Override
	public TreeNodeType getTreeNodeType() {
		return TreeNodeType.TEST_CASES_SET;
	}

	/**
	 * @return the test cases of the set
	 */
	public List<TestCase> getTestCases() {
		final List<TestCase> testCases = new ArrayList<TestCase>();
		for (int i = 0; i < getChildCount(); i++) {
			testCases.add((TestCase) getChildAt(i));
		}
		return testCases;
	}
}
