/*
 * Models one test case as a node in the test tree, built from a record whose NUMBERING value
 * starts its label, with the parent set as its test case set. Outside view mode, while an active
 * application instance exists and shouldBeHidden is true, the child-access overrides report no
 * children, and every traversal here that goes through them (error scanning, reference removal,
 * parameter propagation) then stops at this node. setParameterValue writes matching parameters and
 * pushes each value into the children, raising two flags that children can read while the push
 * runs. reportNodeContents writes a parametercombination XML element: verdict, duration, comments,
 * parameters, keywords, error ids, references, UDFs and, unless a summary is being written, the
 * children. The SWTimer supplies the duration and forces a RUNNING timer status while it is
 * running or paused.
 */
package de.belsavo.itbmta.gui.tree;

import de.belsavo.itbmta.app.MtaProperties;
import de.belsavo.itbmta.document.ITBXRecord;
import de.belsavo.itbmta.exception.EmptyUdfException;
import de.belsavo.itbmta.exception.TestCaseErrorIDNotFoundException;
import de.belsavo.itbmta.gui.BasicUDFVO;
import de.belsavo.itbmta.gui.ErrorReferenceValue;
import de.belsavo.itbmta.gui.Representative;
import de.belsavo.util.XMLUtils;

import renvelia.controller.Renvelia;
import renvelia.datamodel.DataAccessor;
import renvelia.datamodel.ReferencesWithType;
import renvelia.datamodel.RunModeHandler;
import renvelia.gui.Localizer;
import renvelia.gui.components.mainwindow.defects.ErrorReferenceHandler;

import java.util.List;
import java.util.Objects;
import java.util.Vector;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class TestCase extends RenveliaTreeNode {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger.getLogger(TestCase.class);

	// timer
	SWTimer timer = new SWTimer();

	// number
	private String numbering = "";

	// duration
	private long s_duration;

	/** contains the interaction steps */
	Vector<InteractionStep> stepinteractions = new Vector<InteractionStep>();

	/** contains the interactions */
	Vector<Interaction> interactions = new Vector<Interaction>();

	/**
	 * True only while setParameterValue is pushing a value into the children; the method clears it
	 * again after its loop.
	 */
	private boolean isToggleSetParam = false;

	/**
	 * Cleared by setParameterValue before each push into the children and again after its loop;
	 * other code can set it through setFirstCBRChildHasSet.
	 */
	private boolean firstCBRChildHasSet = false;

	/**
	 * use {@link #clone()} instead.
	 */
	private TestCase(TestCase testCase) {
		super(testCase);
		// The clone gets the same SWTimer object, not a copy, so starting or stopping it affects
		// the original as well.
		this.timer = testCase.timer;
		this.s_duration = testCase.s_duration;
		this.numbering = testCase.numbering;
		// Must run after numbering is copied, because the label begins with the number.
		setLabel();

		// Clone ITB Tree Structure, but not clone the GUI-Tree!
		final int cnt = testCase.getChildCount();
		for (int i = 0; i < cnt; i++) {
			final RenveliaTreeNode node = (RenveliaTreeNode) testCase.getChildAt(i);
			// clone the tree structure
			final RenveliaTreeNode child = node.clone();
			child.setParentNode(this);
			add(child);
		}
	}

	/**
	 * Clones all properties except the {@link TestCasesSet}
	 */
	@Override
	public TestCase clone() {
		return new TestCase(this);
	}

	public TestCase(final String userObject, final TestCasesSet testCasesSet, final ITBXRecord record) {
		super(userObject, record);

		setParentNode(testCasesSet);
		this.numbering = record.getString("NUMBERING");
		// Called after numbering is read from the record, since the label begins with it.
		setLabel();
	}

	public void updateFrom(final TestCase node) {
		// Copies the timer reference, the duration snapshot and the number but does not call
		// setLabel, so the shown label stays as it was until setLabel runs.
		super.updateFrom(node);

		this.timer = node.timer;
		this.s_duration = node.s_duration;
		this.numbering = node.numbering;
	}

	/** {@inheritDoc} */
	@Override
	public int getIndex(final TreeNode child) {
		if (child == null) {
			return -1;
		}

		// Without an active instance no hiding applies and the plain superclass lookup is used.
		if (Renvelia.getActiveInstance() != null) {
			// hidden test cases expose no children outside the view mode
			if (RunModeHandler.getRunMode() != RunModeHandler.RunMode.VIEW) {
				if (shouldBeHidden()) {
					return -1;
				}
			}

			// Linear scan using equals rather than identity, so the index of the first child equal
			// to the argument is returned.
			int cnt = super.getChildCount();

			int iter = 0;
			while (iter < cnt) {
				RenveliaTreeNode interactionChild = (RenveliaTreeNode) super.getChildAt(iter);

				if (interactionChild.equals(child)) {
					return iter;
				}

				iter++;
			}

			return -1;
		}
		return super.getIndex(child);
	}

	/** {@inheritDoc} */
	@Override
	public TreeNode getChildAt(final int index) {
		// With an active instance, a negative or too large index yields null here instead of going
		// to the superclass.
		if (Renvelia.getActiveInstance() != null) {
			// hidden test cases expose no children outside the view mode
			if (RunModeHandler.getRunMode() != RunModeHandler.RunMode.VIEW) {
				if (shouldBeHidden()) {
					return null;
				}
			}

			int cnt = super.getChildCount();

			int iter = 0;
			while (iter < cnt) {
				RenveliaTreeNode interactionChild = (RenveliaTreeNode) super.getChildAt(iter);

				if (iter == index) {
					return interactionChild;
				}

				iter++;
			}

			return null;
		}
		return super.getChildAt(index);
	}

	/** {@inheritDoc} */
	@Override
	public int getChildCount() {
		// A hidden test case outside view mode reports zero children, so the tree shows it as a
		// leaf; all other cases return the real count.
		if (Renvelia.getActiveInstance() != null) {
			// hidden test cases expose no children outside the view mode
			if (RunModeHandler.getRunMode() != RunModeHandler.RunMode.VIEW) {
				if (shouldBeHidden()) {
					return 0;
				}

			}
			return super.getChildCount();
		}
		return super.getChildCount();
	}

	/**
	 * for externals
	 */
	public SWTimer getTimer() {
		return timer;
	}

	/**
	 * If a Timer is running, the TimerStatus switches to RUNNING
	 */
	@Override
	protected TimerStatus adaptAccordingToTimer(TimerStatus timerStatus) {
		// A paused timer also counts as RUNNING, so a paused test case is not shown as finished.
		if (timer.isRunning() || timer.isPaused()) {
			return TimerStatus.RUNNING;
		}
		return timerStatus;
	}

	/** {@inheritDoc} */
	@Override
	public String getToolTipText() {
		return bundle.getString("TcDataModel.TestCase") + ": " + toString();
	}

	/** {@inheritDoc} */
	@Override
	public TestCasesSet getTestCasesSet() {
		return (TestCasesSet) getParentNode();
	}

	public boolean setParameterValue(final String name, final Object value, final String uid) {
		// Passes confirmValues as true, so each matching parameter is written even when its value
		// is unchanged.
		return setParameterValue(name, value, true, uid);
	}

	public boolean setParameterValue(final String name, final Object value, final boolean confirmValues, final String uid) {
		boolean instArraySet = false;

		int instArrayIndex = -1;
		int hierArrayIndex = 0;
		// Matches parameters named exactly name or starting with name plus a dot: for name "addr",
		// both "addr" and "addr.street" match but "address" does not.
		int cnt = getParameterCount();

		for (int l = 0; l < cnt; l++) {
			Parameter param = getParameter(l);
			String paramName = param.getName();

			if ( // If the paramName starts with the name of the parameter to set,
				// then we have an multi parameter
				(paramName.startsWith(name + ".") || paramName.equals(name))) {

				// A null uid accepts a parameter with any uid.
				if (uid == null || uid.equals(param.getParamUID())) {
					// wenn immer neu gesetzt werden soll oder ein unterscheidung existiert
					if (confirmValues || !Objects.equals(param.getValue(), value) && (!(param.getValue() instanceof Representative) || !param.getValue().toString().equals(value))) {
						// A null or empty string value leaves the parameter unconfirmed; any other
						// value confirms it.
						if (value == null || (value instanceof String && ((String) value).isEmpty())) {
							param.setConfirmed(false);
						} else {
							param.setConfirmed(true);
						}

						param.setValue(value, instArrayIndex);
						logger.debug("set param value:" + "value = " + value + ", " + "paramName = " + paramName);

						firstCBRChildHasSet = false;
						isToggleSetParam = true;
						// Each child gets the full parameter name and the current hierarchical
						// index; the call comes before the OR, so every child is updated even
						// after one has returned true.
						if (getChildCount() > 0) {
							int childCnt = getChildCount();
							for (int i = 0; i < childCnt; i++) {
								RenveliaTreeNode childNode = (RenveliaTreeNode) getChildAt(i);

								instArraySet = childNode.setParameterValue(paramName, value, hierArrayIndex, 0, true, uid) || instArraySet;
							}
						}

						// increase the hierarchical index if another parameter was set
						if (paramName.startsWith(name + ".")) {
							hierArrayIndex++;
						}
						// Special case: if the name is identical to the paramName, stop here
						else if (paramName.equals(name)) {
							// An exact name match ends the scan, so later parameters are not
							// visited.
							break;
						}
					}

				}
			}
		}

		// Both flags are cleared after the loop.
		firstCBRChildHasSet = false;
		isToggleSetParam = false;

		return instArraySet;
	}

	@Override
	public void setLabel() {
		// Example: numbering "3" gives "3. " followed by the first line of the description, or by
		// the localized test case text when that line is empty or comments are not shown.
		String localLabel = numbering + ". ";
		if (MtaProperties.INSTANCE.getShowTestCaseComment()) {
			final String commentFirstLine = getPlainTextDescriptionFirstLine();
			if (commentFirstLine.isEmpty()) {
				localLabel += Localizer.i18n(Localizer.Scope.OLD, "TcDataModel.TestCase");
			} else {
				localLabel += commentFirstLine;
			}
		} else {
			localLabel += Localizer.i18n(Localizer.Scope.OLD, "TcDataModel.TestCase");
		}
		setUserObject(localLabel);
	}

	/** {@inheritDoc} */
	@SuppressWarnings("boxing")
	@Override
	public void reportNodeContents() {

		// Without a tester the element gets tester-pk -1 and empty login and name.
		long testerPK = -1;
		String testerLogin = "";
		String testerName = "";

		if (getTester() != null) {
			testerPK = getTester().getPK();
			testerLogin = getTester().getLogin();
			testerName = getTester().getName();
		}

		String parameterCombinationTag = buildParameterCombinationXMLTag(testerPK, testerLogin, testerName);
		getReportBuffer().append(parameterCombinationTag);

		// Nested elements are indented one level deeper than the opening tag.
		addIndent(1);

		reportVerdict();

		reportDuration();

		reportComment();

		reportParameterValues();

		reportExecComment();

		reportSpecKeywords();

		reportErrorId();

		reportReferences();

		reportUdfs();

		// A summary protocol omits the children's sections.
		if (!writingSummaryProtocol) {
			reportChildren(getIndent());
		}

		removeIndent(1);

		// Written after removeIndent, so the closing tag lines up with the opening tag.
		getReportBuffer().append(indentString + "</" + "parametercombination" + ">" + "\r\n");
	}

	/**
	 * build the XML-tag <parametercombination .../> for the XML-report
	 */
	private String buildParameterCombinationXMLTag(final long testerPK, final String testerLogin, final String testerName) {

		StringBuffer parameterCombinationTag = new StringBuffer();

		parameterCombinationTag.append(indentString);
		parameterCombinationTag.append("<");
		parameterCombinationTag.append("parametercombination");
		parameterCombinationTag.append(" ");
		parameterCombinationTag.append("id");
		parameterCombinationTag.append("=\"");
		parameterCombinationTag.append(getId());
		parameterCombinationTag.append("\"");
		parameterCombinationTag.append(" ");
		parameterCombinationTag.append("uid");
		parameterCombinationTag.append("=\"");
		parameterCombinationTag.append(getUid());
		parameterCombinationTag.append("\"");
		parameterCombinationTag.append(" ");
		parameterCombinationTag.append("exec-verdict");
		parameterCombinationTag.append("=\"");
		parameterCombinationTag.append(getVerdict().getVerdictValue());
		parameterCombinationTag.append("\"");
		parameterCombinationTag.append(" ");
		parameterCombinationTag.append("tester-pk");
		parameterCombinationTag.append("=\"");
		parameterCombinationTag.append(testerPK);
		parameterCombinationTag.append("\"");
		parameterCombinationTag.append(" ");
		parameterCombinationTag.append("tester-login");
		parameterCombinationTag.append("=\"");
		// Login and name are escaped because they go into attribute values.
		parameterCombinationTag.append(testerLogin != null ? XMLUtils.escape(testerLogin) : testerLogin);
		parameterCombinationTag.append("\"");
		parameterCombinationTag.append(" ");
		parameterCombinationTag.append("tester-name");
		parameterCombinationTag.append("=\"");
		parameterCombinationTag.append(testerName != null ? XMLUtils.escape(testerName) : testerName);
		parameterCombinationTag.append("\"");

		// Only a summary protocol adds the filtered attribute, and it is always false.
		if (writingSummaryProtocol) {
			parameterCombinationTag.append(" ");
			parameterCombinationTag.append("filtered");
			parameterCombinationTag.append("=\"");
			parameterCombinationTag.append(false);
			parameterCombinationTag.append("\"");
		}

		parameterCombinationTag.append(">"); // finish the parametercombination-tag
		parameterCombinationTag.append("\r\n");

		return parameterCombinationTag.toString();
	}

	/**
	 * Collect the error references of the subtree starting from 'this'
	 * and store them without duplicates
	 */
	@Override
	public void calcErrorReference() {
		// The subtree is collected depth-first, this node's own references first, then each
		// child's in order.
		Vector<ErrorReferenceValue> errRef = scanErrorReference(this, new Vector<ErrorReferenceValue>());
		// remove all non uniqe entries
		for (int ri = 0; ri < errRef.size(); ri++) {
			// Keeps the first of equal entries; rii is stepped back after a removal so the element
			// that moved into that slot is also checked. Example: [A, B, A, A] becomes [A, B].
			for (int rii = ri + 1; rii < errRef.size(); rii++) {
				if (errRef.get(ri).equals(errRef.get(rii))) {
					errRef.remove(rii);
					rii--;
				}
			}
		}
		setErrorReference(errRef);
	}

	/**
	 * All levels add to the same vector, which is handed down and returned.
	 */
	private Vector<ErrorReferenceValue> scanErrorReference(final RenveliaTreeNode treeNode, final Vector<ErrorReferenceValue> inErrRef) {
		Vector<ErrorReferenceValue> errRef = inErrRef;
		// all errorreference
		List<ErrorReferenceValue> errorReference = treeNode.getErrorReferences();

		for (int i = 0; i < errorReference.size(); i++) {
			errRef.add(errorReference.get(i));
		}

		// Recursion with all children
		for (int i = 0; i < treeNode.getChildCount(); i++) {
			errRef = scanErrorReference((RenveliaTreeNode) treeNode.getChildAt(i), errRef);
		}

		return errRef;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isCurrent() {
		// s_duration is the snapshot taken by setCurrent; any change of the timer since then makes
		// the node not current.
		return s_duration == getDuration() && super.isCurrent();
	}

	/** {@inheritDoc} */
	@Override
	public void setCurrent(final boolean includeHideVerdict) {
		s_duration = getDuration();
		super.setCurrent(includeHideVerdict);
	}

	/**
	 * report the tag <duration value = ""> while creating an XML-report
	 */
	@Override
	public void reportDuration() {
		// Paused is checked before running, so a paused timer is reported as paused.
		getReportBuffer().append(indentString + "<" + "duration" + " " + "value" + "=\"" + getDuration() + "\" " + "timer=\""
				+ (getTimer().isPaused() ? "paused" : (getTimer().isRunning() ? "running" : "stopped")) + "\" />" + "\r\n");
	}

	/**
	 * returns the duration stored in the timer
	 *
	 * @return Long
	 */
	@Override
	public long getDuration() {
		// Milliseconds read from the timer, so the value changes while the timer runs.
		return getTimer().getMsecValue();
	}

	/**
	 * report the spec-comment tag in form <spec-comment> Kommentar Kommentar
	 * Kommentar </spec-comment>
	 */
	private void reportComment() {
		// The element is always written, even when the description is empty.
		getReportBuffer().append(indentString + "<" + "spec-comment" + ">");
		getReportBuffer().append(XMLUtils.escape(getDescription()));
		getReportBuffer().append("</" + "spec-comment" + ">" + "\r\n");
	}

	private void reportExecComment() {
		reportCustomComment(getRemarks());
	}

	private void reportSpecKeywords() {
		List<String> specKeywords = getSpecKeywords();
		// The element is written only when at least one keyword exists.
		if (specKeywords != null && specKeywords.size() != 0) {
			getReportBuffer().append(indentString + "<" + "spec-keywords" + ">");
			for (String keyword : specKeywords) {
				getReportBuffer().append(indentString + "<" + "keyword" + ">" + XMLUtils.escape(keyword) + "</" + "keyword" + ">" + "\r\n");
			}
			getReportBuffer().append("</" + "spec-keywords" + ">" + "\r\n");
		}
	}

	/**
	 * report all parameter-values in form: <parameter index = "..." type = "..."
	 * value ="..."/>
	 */
	public void reportParameterValues() {
		String value;
		String paramXmlStr;
		// k is the position inside the current group of parameters with one parent name and picks
		// the matching entry of the representative's values.
		int k = 0;
		String basicName = "";
		int type = -1;
		for (int i = 0; i < getParameterCount(); i++) {
			Parameter param = getParameter(i);

			type = -1;

			// Parameters with representatives are handled first; the others fall to the else
			// branch.
			if (getReps(i) != null) {
				value = "";
				// If the current value is one of the representatives, type is 0 and the value
				// comes from it. Example: "p.a" and "p.b" with parent "p" take values 0 and 1, and
				// k restarts at 0 when the parent name changes.
				if (param.getReps().contains(getParameterValue(i))) {
					type = 0;
					Object obj = param.getValue();
					if (!basicName.equals(param.getParentName())) {
						k = 0;
						basicName = param.getParentName();
					}
					Object objValue = ((Representative) obj).getValues().get(k);
					// A missing entry is reported as "undef." with type -1.
					if (objValue == null) {
						value = "undef.";
						type = -1;
					} else {
						value = objValue.toString();
					}
					k++;

				} else {
					// type is 0 if the parameter use type was Call by reference
					// else type will be 1

					Parameter.UseType useType = getParameter(i).getUseType();

					// Type 0 marks a confirmed call-by-reference parameter; all other cases get
					// type 1.
					if (getParameter(i).isConfirmed() &&
							((useType == Parameter.UseType.CALL_BY_REFERENCE) ||
									(useType == Parameter.UseType.CALL_BY_REFERENCE_MANDATORY))) {
						type = 0;
					} else {
						type = 1;
					}

					// A null value is reported as an empty string, as in the branch below.
					value = param.getValue() == null ? "" : param.getValue().toString();
				}

				paramXmlStr = buildParamXmlStr(i, type, value);
				getReportBuffer().append(paramXmlStr);

			} else {
				// Without representatives the type stays -1 unless the parameter is a confirmed
				// call-by-reference one, which gets 0.
				if (getParameterValue(i) == null) {
					value = "";
				} else {
					value = getParameterValue(i).toString();
				}

				Parameter.UseType useType = getParameter(i).getUseType();

				if (getParameter(i).isConfirmed() &&
						((useType == Parameter.UseType.CALL_BY_REFERENCE) ||
								(useType == Parameter.UseType.CALL_BY_REFERENCE_MANDATORY))) {
					type = 0;
				}

				paramXmlStr = buildParamXmlStr(i, type, value);
				getReportBuffer().append(paramXmlStr);
			}
		}
	}

	private String buildParamXmlStr(final int i, final int type, final String value) {

		// value is the reported value, parent-value the parameter's raw value (empty when null);
		// every text attribute is escaped.
		return new StringBuilder()//
				.append(indentString)//
				.append("<")//
				.append("parameter")//
				.append(" ")//
				.append("uid")//
				.append("=\"")//
				.append(getParameter(i).getParamUID())//
				.append("\" ")//
				.append("index")//
				.append("=\"")//
				.append(i)//
				.append("\" ")//
				.append("type")//
				.append("=\"")//
				.append(type)//
				.append("\" ")//
				.append("useType")//
				.append("=\"")//
				.append(getParameter(i).getUseType().getIntUseType())//
				.append("\" ")//
				.append("confirmed")//
				.append("=\"")//
				.append(getParameter(i).isConfirmed())//
				.append("\" ")//
				.append("value")//
				.append("=\"")//
				.append(XMLUtils.escape(value))//
				.append("\" ")//
				.append("parent-value")//
				.append("=\"")//
				.append(XMLUtils.escape(getParameterValue(i) != null ? getParameterValue(i).toString() : ""))//
				.append("\" ")//
				.append("parent-name")//
				.append("=\"")//
				.append(XMLUtils.escape(getParameter(i) != null ? getParameter(i).getParentName() : ""))//
				.append("\" ")//
				.append("name")//
				.append("=\"")//
				.append(XMLUtils.escape(getParameterName(i)))//
				.append("\" ")

				.append("/>")//
				.append("\r\n")//
				.toString();
	}

	/**
	 * Both vectors are only appended to here; the getters return the live vectors, so callers see
	 * later additions.
	 */
	public void addInteraction(Interaction in) {
		interactions.add(in);
	}

	public void addInteractionStep(InteractionStep is) {
		stepinteractions.add(is);
	}

	public Vector<Interaction> getInteractions() {
		return interactions;
	}

	public Vector<InteractionStep> getInteractionSteps() {
		return stepinteractions;
	}

	/**
	 * Calculate the Instances Array
	 */
	@Override
	public void calculateInstancesArray() {
		// Skipped when the node has no children, including a hidden one outside view mode.
		if (getChildCount() > 0) {
			super.calculateInstancesArray();
		}
	}

	/**
	 * check if the testcase has error ids entered.
	 * if not, ask to enter one and throw if still none is there
	 * 
	 * @param inNode
	 *            node to select, this test case if null
	 * @throws TestCaseErrorIDNotFoundException
	 */
	public void checkErrorIDsByFail(RenveliaTreeNode inNode) throws TestCaseErrorIDNotFoundException {

		RenveliaTreeNode node = inNode;

		// With no error references, the given node, or this one when null, is selected in the tree
		// and the handler is asked to add a new error reference.
		if (this.getErrorReferences().isEmpty()) {
			if (node == null) {
				node = this;
			}
			DataAccessor.getTree().setSelectionPath(new TreePath(node.getPath()));
			ErrorReferenceHandler.getInstance().addNewErrorRefValue();
		}

		// Checked again after the prompt, and the exception is thrown only if the list is still
		// empty.
		if (this.getErrorReferences().isEmpty()) {
			throw new TestCaseErrorIDNotFoundException();
		}
	}

	/**
	 * Method to check if TUC has all must Fields in the ExecUdfs filled.
	 * Shows the UDF dialog if not.
	 * 
	 * @throws EmptyUdfException
	 */
	public void checkMustExecUDFs() throws EmptyUdfException {
		if (hasEmptyMandatoryUDFs()) {
			// The dialog opens only when a mandatory field is empty.
			boolean userHasSet = DataAccessor.getTree().showUdfDialogOn(this);

			// check again after the dialog
			if (userHasSet && !hasEmptyMandatoryUDFs()) {
				// Returns normally only if the dialog reports that the user set values and no
				// mandatory field is still empty.
				return;
			}

			throw new EmptyUdfException(this);
		}
	}

	@Override
	public boolean hasEmptyMandatoryUDFs() {
		// Returns true at the first mandatory field that is not filled; an empty UDF list gives
		// false.
		for (BasicUDFVO udf : getExecUdfs()) {
			if (udf.isMustField()) {
				if (!udf.isFilled()) {
					// EmptyUdf
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public TreeNodeType getTreeNodeType() {
		return TreeNodeType.TEST_CASE;
	}

	/**
	 * get the parameter with name, or null
	 */
	public Parameter getParameterByName(String name) {
		// Only an exact name match counts here, unlike the prefix match in setParameterValue; the
		// first match wins.
		for (int i = 0; i < parameters.size(); i++) {
			if (parameters.get(i).getName().equals(name)) {
				return parameters.get(i);
			}
		}

		return null;
	}

	public boolean isFirstCBRChildHasSet() {
		return firstCBRChildHasSet;
	}

	public void setFirstCBRChildHasSet(boolean firstCBRChildHasSet) {
		this.firstCBRChildHasSet = firstCBRChildHasSet;
	}

	public boolean isToggleSetParam() {
		return isToggleSetParam;
	}

	public void setToggleSetParam(boolean isToggleSetParam) {
		this.isToggleSetParam = isToggleSetParam;
	}

	@Override
	public String getCommentOfSpecification() {
		return getDescription();
	}

	@Override
	public String getCommentOfExecution() {
		return getRemarks();
	}

	@Override
	public void setCommentOfExecution(String newComment) {
		setRemarks(newComment);
	}

	@Override
	public void removeExecReference(final ReferencesWithType ref, final boolean silent) {
		// The reference is removed from this node and then from each visible child; a hidden test
		// case outside view mode removes it from itself only.
		super.removeExecReference(ref, silent);
		final int cnt = getChildCount();
		for (int i = 0; i < cnt; i++) {
			((RenveliaTreeNode) getChildAt(i)).removeExecReference(ref, silent);
		}
	}
}
