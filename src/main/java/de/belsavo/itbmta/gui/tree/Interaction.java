package de.belsavo.itbmta.gui.tree;

import de.belsavo.itbmta.document.ITBXRecord;

/**
 * An interaction of a test case, made of interaction steps.
 */
public class Interaction extends RenveliaTreeNode {

	private static final long serialVersionUID = 1L;

	/**
	 * @param record
	 *            record of the node
	 * @param parentNode
	 *            node above
	 */
	public Interaction(final ITBXRecord record, final RenveliaTreeNode parentNode) {
		super(null, record);
		setParentNode(parentNode);
		setLabel();
	}

	private Interaction(final Interaction node) {
		super(node);
		addClonesOfChildren(node);
	}

	@Override
	public Interaction clone() {
		return new Interaction(this);
	}

	@Override
	public TreeNodeType getTreeNodeType() {
		return TreeNodeType.INTERACTION;
	}
}
