package de.belsavo.itbmta.gui.tree;

import de.belsavo.itbmta.document.ITBXRecord;
import de.belsavo.itbmta.gui.BasicUDFVO;
import de.belsavo.itbmta.gui.ErrorReferenceValue;
import de.belsavo.itbmta.gui.Representative;
import de.belsavo.util.XMLUtils;

import renvelia.datamodel.ReferencesWithType;
import renvelia.datamodel.Verdict;
import renvelia.gui.Localizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;

/**
 * A node of the test-case tree: a test-case set, test case, interaction or
 * interaction step, read from a record of a test document, with the state of
 * its execution (verdict, remarks, parameter values, error references,
 * execution references and UDFs) and its part of the XML report.
 */
public abstract class RenveliaTreeNode extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger.getLogger(RenveliaTreeNode.class);

	/** texts of the tree */
	protected static final ResourceBundle bundle = Localizer.getBundle(Localizer.Scope.OLD);

	/** the XML report, written by one node after the other */
	private static final StringBuffer reportBuffer = new StringBuffer();

	private static int indent;

	/** indentation of the report's current line */
	protected static String indentString = "";

	/** whether the report being written is a summary, without the children */
	protected static boolean writingSummaryProtocol;

	/** the parameters of the node */
	protected Vector<Parameter> parameters = new Vector<Parameter>();

	private RenveliaTreeNode parentNode;
	private final String id;
	private final String uid;
	private final String description;
	private final boolean hidden;
	private final List<String> specKeywords;
	private Tester tester;
	private Verdict verdict;
	private String remarks;
	private Vector<ErrorReferenceValue> errorReferences = new Vector<ErrorReferenceValue>();
	private List<ReferencesWithType> execReferences = new ArrayList<ReferencesWithType>();
	private List<BasicUDFVO> execUdfs = new ArrayList<BasicUDFVO>();
	private String currentState;
	private Verdict currentVerdict;

	/**
	 * Reads the node from its record: the fields ID, UID, DESCRIPTION, HIDDEN,
	 * KEYWORDS (separated by ","), VERDICT and REMARKS, and the nested records
	 * tester, parameter, udf, reference (TYPE and VALUE) and errorreference
	 * (VALUE). The state read counts as current.
	 * 
	 * @param userObject
	 *            label of the node
	 * @param record
	 *            record of the node
	 */
	protected RenveliaTreeNode(final String userObject, final ITBXRecord record) {
		super(userObject);
		this.id = record.getString("ID");
		this.uid = record.getString("UID");
		this.description = record.getString("DESCRIPTION");
		this.hidden = Boolean.parseBoolean(record.getString("HIDDEN"));
		this.specKeywords = record.getString("KEYWORDS").trim().isEmpty() ? Collections.<String> emptyList()
				: Arrays.asList(record.getString("KEYWORDS").trim().split("\\s*,\\s*"));
		this.verdict = Verdict.fromValue(record.getString("VERDICT"));
		this.remarks = record.getString("REMARKS");
		for (ITBXRecord testerRecord : record.getRecords("tester")) {
			tester = new Tester(testerRecord);
		}
		for (ITBXRecord parameterRecord : record.getRecords("parameter")) {
			parameters.add(new Parameter(parameterRecord));
		}
		for (ITBXRecord udfRecord : record.getRecords("udf")) {
			execUdfs.add(new BasicUDFVO(udfRecord));
		}
		for (ITBXRecord referenceRecord : record.getRecords("reference")) {
			execReferences.add(new ReferencesWithType(referenceRecord.getString("TYPE"), referenceRecord.getString("VALUE")));
		}
		for (ITBXRecord errorRecord : record.getRecords("errorreference")) {
			errorReferences.add(new ErrorReferenceValue(errorRecord.getString("VALUE")));
		}
		currentState = executionState();
		currentVerdict = verdict;
	}

	/**
	 * Copies the node without its children.
	 * 
	 * @param node
	 *            node to copy
	 */
	protected RenveliaTreeNode(final RenveliaTreeNode node) {
		super(node.getUserObject());
		this.parentNode = node.parentNode;
		this.id = node.id;
		this.uid = node.uid;
		this.description = node.description;
		this.hidden = node.hidden;
		this.specKeywords = node.specKeywords;
		this.tester = node.tester;
		updateFrom(node);
	}

	/**
	 * Takes the execution state of another node: verdict, remarks, parameters,
	 * UDFs, error and execution references, and what counts as current.
	 * 
	 * @param node
	 *            node to take the state from
	 */
	public void updateFrom(final RenveliaTreeNode node) {
		this.verdict = node.verdict;
		this.remarks = node.remarks;
		this.parameters = new Vector<Parameter>();
		for (Parameter parameter : node.parameters) {
			parameters.add(new Parameter(parameter));
		}
		this.execUdfs = new ArrayList<BasicUDFVO>();
		for (BasicUDFVO udf : node.execUdfs) {
			execUdfs.add(new BasicUDFVO(udf));
		}
		this.errorReferences = new Vector<ErrorReferenceValue>(node.errorReferences);
		this.execReferences = new ArrayList<ReferencesWithType>(node.execReferences);
		this.currentState = node.currentState;
		this.currentVerdict = node.currentVerdict;
	}

	/**
	 * @return a deep copy of the node and its subtree
	 */
	@Override
	public abstract RenveliaTreeNode clone();

	/**
	 * Adds clones of the children of another node, as children of this node.
	 * 
	 * @param node
	 *            node whose children are cloned
	 */
	protected void addClonesOfChildren(final RenveliaTreeNode node) {
		for (int i = 0; i < node.getChildCount(); i++) {
			final RenveliaTreeNode child = ((RenveliaTreeNode) node.getChildAt(i)).clone();
			child.setParentNode(this);
			add(child);
		}
	}

	/**
	 * @return the type of the node
	 */
	public abstract TreeNodeType getTreeNodeType();

	public RenveliaTreeNode getParentNode() {
		return parentNode;
	}

	public void setParentNode(final RenveliaTreeNode parentNode) {
		this.parentNode = parentNode;
	}

	/**
	 * @return the test-case set the node belongs to
	 */
	public TestCasesSet getTestCasesSet() {
		return parentNode == null ? null : parentNode.getTestCasesSet();
	}

	/**
	 * A node is hidden when its record says HIDDEN="true"; a hidden test case
	 * shows no children while tests are executed.
	 * 
	 * @return whether the node is hidden
	 */
	public boolean shouldBeHidden() {
		return hidden;
	}

	/**
	 * Labels the node with the first line of its description, or with the name
	 * of its type when the description is empty.
	 */
	public void setLabel() {
		final String firstLine = getPlainTextDescriptionFirstLine();
		setUserObject(firstLine.isEmpty() ? bundle.getString(getTreeNodeType().getCaptionKey()) : firstLine);
	}

	/**
	 * @return the first line of the description that holds more than blanks,
	 *         without markup, or an empty string
	 */
	public String getPlainTextDescriptionFirstLine() {
		for (String line : description.replaceAll("<[^>]*>", "").split("\\R")) {
			if (!line.trim().isEmpty()) {
				return line.trim();
			}
		}
		return "";
	}

	/**
	 * @return the tool tip of the node in the tree
	 */
	public String getToolTipText() {
		return bundle.getString(getTreeNodeType().getCaptionKey()) + ": " + toString();
	}

	/**
	 * @return RUNNING if a timer of the node or its subtree runs or is paused
	 */
	public TimerStatus getTimerStatus() {
		TimerStatus status = TimerStatus.STOPPED;
		for (int i = 0; i < getChildCount(); i++) {
			if (((RenveliaTreeNode) getChildAt(i)).getTimerStatus() == TimerStatus.RUNNING) {
				status = TimerStatus.RUNNING;
			}
		}
		return adaptAccordingToTimer(status);
	}

	/**
	 * Lets a node with a timer of its own adapt the status of its subtree.
	 * 
	 * @param timerStatus
	 *            status of the subtree
	 * @return the status of the node; here the status of the subtree
	 */
	protected TimerStatus adaptAccordingToTimer(final TimerStatus timerStatus) {
		return timerStatus;
	}

	/**
	 * @return the time the node was executed in milliseconds: here the sum of
	 *         its children's
	 */
	public long getDuration() {
		long duration = 0;
		for (int i = 0; i < getChildCount(); i++) {
			duration += ((RenveliaTreeNode) getChildAt(i)).getDuration();
		}
		return duration;
	}

	public String getId() {
		return id;
	}

	public String getUid() {
		return uid;
	}

	public Tester getTester() {
		return tester;
	}

	public Verdict getVerdict() {
		return verdict;
	}

	public void setVerdict(final Verdict verdict) {
		this.verdict = verdict;
	}

	public String getDescription() {
		return description;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(final String remarks) {
		this.remarks = remarks;
	}

	public List<String> getSpecKeywords() {
		return specKeywords;
	}

	public String getCommentOfSpecification() {
		return getDescription();
	}

	public String getCommentOfExecution() {
		return getRemarks();
	}

	public void setCommentOfExecution(final String newComment) {
		setRemarks(newComment);
	}

	public int getParameterCount() {
		return parameters.size();
	}

	public Parameter getParameter(final int index) {
		return parameters.get(index);
	}

	public String getParameterName(final int index) {
		return getParameter(index).getName();
	}

	public Object getParameterValue(final int index) {
		return getParameter(index).getValue();
	}

	/**
	 * @return the representatives of the parameter, null if it has none
	 */
	public List<Representative> getReps(final int index) {
		return getParameter(index).getReps();
	}

	/**
	 * Sets the parameters of this node and its subtree that use a parameter of
	 * the node above: those of the same name and, unless uid is null, the same
	 * UID.
	 * 
	 * @param name
	 *            name of the parameter
	 * @param value
	 *            the value; a representative gives each part of a multi
	 *            parameter its own value
	 * @param hierArrayIndex
	 *            position of the parameter within its multi parameter, which
	 *            picks its part out of a representative
	 * @param instArrayIndex
	 *            instance of the value, handed on to the subtree
	 * @param confirmValues
	 *            whether the parameters become confirmed by a value, and
	 *            unconfirmed by an empty one; else that stays as it is
	 * @param uid
	 *            UID of the parameter, or null for any
	 * @return whether a parameter of the subtree was set
	 */
	public boolean setParameterValue(final String name, final Object value, final int hierArrayIndex,
			final int instArrayIndex, final boolean confirmValues, final String uid) {
		boolean instArraySet = false;
		for (Parameter param : parameters) {
			if (param.getName().equals(name) && (uid == null || uid.equals(param.getParamUID()))) {
				if (confirmValues) {
					param.setConfirmed(value != null && !(value instanceof String && ((String) value).isEmpty()));
				}
				param.setValue(value, hierArrayIndex);
				instArraySet = true;
			}
		}
		for (int i = 0; i < getChildCount(); i++) {
			instArraySet = ((RenveliaTreeNode) getChildAt(i)).setParameterValue(name, value, hierArrayIndex,
					instArrayIndex, confirmValues, uid) || instArraySet;
		}
		return instArraySet;
	}

	/**
	 * Hands the values of this node's parameters on to the nodes of its subtree
	 * that use them, each part of a multi parameter its own part of a
	 * representative, without confirming them.
	 */
	public void calculateInstancesArray() {
		String parentName = null;
		int hierArrayIndex = 0;
		for (Parameter param : parameters) {
			if (!param.getParentName().equals(parentName)) {
				parentName = param.getParentName();
				hierArrayIndex = 0;
			}
			for (int i = 0; i < getChildCount(); i++) {
				((RenveliaTreeNode) getChildAt(i)).setParameterValue(param.getName(), param.getValue(), hierArrayIndex, 0,
						false, param.getParamUID());
			}
			hierArrayIndex++;
		}
	}

	/**
	 * @return the error references of the node; the list can be changed
	 */
	public List<ErrorReferenceValue> getErrorReferences() {
		return errorReferences;
	}

	public void setErrorReference(final List<ErrorReferenceValue> newErrorReferences) {
		this.errorReferences = new Vector<ErrorReferenceValue>(newErrorReferences);
	}

	/**
	 * Lets the nodes of the subtree collect their error references.
	 */
	public void calcErrorReference() {
		for (int i = 0; i < getChildCount(); i++) {
			((RenveliaTreeNode) getChildAt(i)).calcErrorReference();
		}
	}

	/**
	 * @return the execution references of the node
	 */
	public List<ReferencesWithType> getExecReferences() {
		return execReferences;
	}

	/**
	 * Removes an execution reference from the node.
	 * 
	 * @param ref
	 *            the reference
	 * @param silent
	 *            whether the removal goes unlogged
	 */
	public void removeExecReference(final ReferencesWithType ref, final boolean silent) {
		if (execReferences.remove(ref) && !silent) {
			logger.info("Removed the reference " + ref + " from " + this);
		}
	}

	/**
	 * @return the UDFs filled while the node is executed
	 */
	public List<BasicUDFVO> getExecUdfs() {
		return execUdfs;
	}

	/**
	 * @return whether the node or a node of its subtree has an unfilled
	 *         mandatory UDF
	 */
	public boolean hasEmptyMandatoryUDFs() {
		for (BasicUDFVO udf : execUdfs) {
			if (udf.isMustField() && !udf.isFilled()) {
				return true;
			}
		}
		for (int i = 0; i < getChildCount(); i++) {
			if (((RenveliaTreeNode) getChildAt(i)).hasEmptyMandatoryUDFs()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether the execution state is the one last made current
	 */
	public boolean isCurrent() {
		return executionState().equals(currentState) && verdict == currentVerdict;
	}

	/**
	 * Makes the execution state current, e.g. once it has been reported.
	 * 
	 * @param includeHideVerdict
	 *            whether the verdict becomes current too
	 */
	public void setCurrent(final boolean includeHideVerdict) {
		currentState = executionState();
		if (includeHideVerdict) {
			currentVerdict = verdict;
		}
	}

	private String executionState() {
		final StringBuilder state = new StringBuilder(remarks);
		for (Parameter param : parameters) {
			state.append('\n').append(param.getName()).append('=').append(param.getValue()).append(param.isConfirmed());
		}
		for (BasicUDFVO udf : execUdfs) {
			state.append('\n').append(udf.getName()).append('=').append(udf.getValue());
		}
		return state.append('\n').append(errorReferences).append(execReferences).toString();
	}

	/**
	 * Writes the XML report of the nodes: a declaration and one root element
	 * holding the contents of each node. The reported nodes become current.
	 * 
	 * @param nodes
	 *            the nodes to report
	 * @param summary
	 *            whether it is a summary, without the children
	 * @return the report
	 */
	public static synchronized String writeReport(final List<? extends RenveliaTreeNode> nodes, final boolean summary) {
		reportBuffer.setLength(0);
		indent = 0;
		indentString = "";
		writingSummaryProtocol = summary;
		reportBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<report summary=\"" + summary + "\">\r\n");
		addIndent(1);
		for (RenveliaTreeNode node : nodes) {
			node.reportNodeContents();
			node.setCurrent(true);
		}
		removeIndent(1);
		writingSummaryProtocol = false;
		return reportBuffer.append("</report>\r\n").toString();
	}

	/**
	 * @return the buffer the report is written into
	 */
	protected static StringBuffer getReportBuffer() {
		return reportBuffer;
	}

	/**
	 * @return the indent of the report's current line
	 */
	protected static int getIndent() {
		return indent;
	}

	protected static void addIndent(final int count) {
		setIndent(indent + count);
	}

	protected static void removeIndent(final int count) {
		setIndent(indent - count);
	}

	private static void setIndent(final int newIndent) {
		indent = newIndent;
		indentString = "\t".repeat(Math.max(0, newIndent));
	}

	/**
	 * Writes the node's element of the report, with its verdict, duration,
	 * parameters, comment, error ids, references and UDFs and, when not a
	 * summary, its children.
	 */
	public void reportNodeContents() {
		final String tag = getTreeNodeType().getReportTag();
		getReportBuffer().append(indentString + "<" + tag + " id=\"" + XMLUtils.escape(id) + "\" uid=\""
				+ XMLUtils.escape(uid) + "\" exec-verdict=\"" + verdict.getVerdictValue() + "\">\r\n");
		addIndent(1);
		reportVerdict();
		reportDuration();
		for (Parameter param : parameters) {
			getReportBuffer().append(indentString + "<parameter uid=\"" + XMLUtils.escape(param.getParamUID()) + "\" name=\""
					+ XMLUtils.escape(param.getName()) + "\" confirmed=\"" + param.isConfirmed() + "\" value=\""
					+ XMLUtils.escape(param.getValue() == null ? "" : param.getValue().toString()) + "\" />\r\n");
		}
		reportCustomComment(getRemarks());
		reportErrorId();
		reportReferences();
		reportUdfs();
		if (!writingSummaryProtocol) {
			reportChildren(getIndent());
		}
		removeIndent(1);
		getReportBuffer().append(indentString + "</" + tag + ">\r\n");
	}

	public void reportVerdict() {
		getReportBuffer().append(indentString + "<verdict value=\"" + verdict.getVerdictValue() + "\" />\r\n");
	}

	public void reportDuration() {
		getReportBuffer().append(indentString + "<duration value=\"" + getDuration() + "\" />\r\n");
	}

	public void reportErrorId() {
		for (ErrorReferenceValue errorReference : errorReferences) {
			getReportBuffer().append(indentString + "<error-id value=\"" + XMLUtils.escape(errorReference.getValue()) + "\" />\r\n");
		}
	}

	public void reportReferences() {
		for (ReferencesWithType reference : execReferences) {
			getReportBuffer().append(indentString + "<reference type=\"" + XMLUtils.escape(reference.getType()) + "\" value=\""
					+ XMLUtils.escape(reference.getValue()) + "\" />\r\n");
		}
	}

	public void reportUdfs() {
		for (BasicUDFVO udf : execUdfs) {
			getReportBuffer().append(indentString + "<udf name=\"" + XMLUtils.escape(udf.getName()) + "\" mandatory=\""
					+ udf.isMustField() + "\" value=\"" + XMLUtils.escape(udf.getValue()) + "\" />\r\n");
		}
	}

	/**
	 * Reports the children, each starting at the given indent.
	 * 
	 * @param childIndent
	 *            indent of the children's elements
	 */
	public void reportChildren(final int childIndent) {
		for (int i = 0; i < getChildCount(); i++) {
			setIndent(childIndent);
			((RenveliaTreeNode) getChildAt(i)).reportNodeContents();
		}
	}

	/**
	 * Reports an execution comment.
	 * 
	 * @param comment
	 *            the comment
	 */
	public void reportCustomComment(final String comment) {
		getReportBuffer().append(indentString + "<exec-comment>" + XMLUtils.escape(comment) + "</exec-comment>\r\n");
	}
}
