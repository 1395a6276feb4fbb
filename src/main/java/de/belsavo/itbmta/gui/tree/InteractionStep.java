package de.belsavo.itbmta.gui.tree;

import de.belsavo.itbmta.document.ITBXRecord;

/**
 * A step of an interaction.
 */
public class InteractionStep extends RenveliaTreeNode {

	private static final long serialVersionUID = 1L;

	/**
	 * @param record
	 *            record of the node
	 * @param parentNode
	 *            node above
	 */
	public InteractionStep(final ITBXRecord record, final RenveliaTreeNode parentNode) {
		super(null, record);
		setParentNode(parentNode);
		setLabel();
	}

	private InteractionStep(final InteractionStep node) {
		super(node);
		addClonesOfChildren(node);
	}

	@Override
	public InteractionStep clone() {
		return new InteractionStep(this);
	}

	@Override
	public TreeNodeType getTreeNodeType() {
		return TreeNodeType.INTERACTION_STEP;
	}
}
