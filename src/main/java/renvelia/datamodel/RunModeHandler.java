package renvelia.datamodel;

/**
 * Holds the run mode of the program.
 */
public final class RunModeHandler {

	/** The run modes. */
	public enum RunMode {
		/** viewing: every node shows its children */
		VIEW,
		/** executing: hidden test cases show no children */
		EXECUTION
	}

	private static RunMode runMode = RunMode.VIEW;

	private RunModeHandler() {
	}

	/**
	 * @return the current run mode
	 */
	public static RunMode getRunMode() {
		return runMode;
	}

	/**
	 * @param newRunMode
	 *            the new run mode
	 */
	public static void setRunMode(final RunMode newRunMode) {
		runMode = newRunMode;
	}
}
