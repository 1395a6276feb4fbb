package de.belsavo.itbmta.gui.tree;

/**
 * The timer status of a node.
 */
public enum TimerStatus {
	/** a timer of the node or of its subtree is running or paused */
	RUNNING,
	/** no timer of the node or of its subtree is running or paused */
	STOPPED
}
