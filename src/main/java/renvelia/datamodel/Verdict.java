package renvelia.datamodel;

import renvelia.gui.Localizer;
import renvelia.gui.uidesigns.util.GraphicsUtilities;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * The verdict of an executed node.
 */
public enum Verdict {
	NONE("none", false), PASS("pass", false), INCONCLUSIVE("inconc", false), FAIL("fail", true), ERROR("error", true);

	private final String verdictValue;
	private final boolean fail;
	private final ImageIcon icon;

	Verdict(final String verdictValue, final boolean fail) {
		this.verdictValue = verdictValue;
		this.fail = fail;
		this.icon = GraphicsUtilities.createImageIcon("verdicts/" + verdictValue + ".png");
	}

	/**
	 * @return the value written into documents and reports
	 */
	public String getVerdictValue() {
		return verdictValue;
	}

	/**
	 * @return the icon of the verdict
	 */
	public ImageIcon getIcon() {
		return icon;
	}

	/**
	 * @return the verdicts that need an error reference, offered by the fail
	 *         button
	 */
	public static List<Verdict> failVerdicts() {
		final List<Verdict> result = new ArrayList<Verdict>();
		for (Verdict verdict : values()) {
			if (verdict.fail) {
				result.add(verdict);
			}
		}
		return result;
	}

	/**
	 * @param verdictValue
	 *            value as written by {@link #getVerdictValue()}
	 * @return the verdict of that value, NONE for an unknown or empty one
	 */
	public static Verdict fromValue(final String verdictValue) {
		for (Verdict verdict : values()) {
			if (verdict.verdictValue.equals(verdictValue)) {
				return verdict;
			}
		}
		return NONE;
	}

	/**
	 * @return the name of the verdict in the user's language
	 */
	@Override
	public String toString() {
		return Localizer.i18n(Localizer.Scope.MAIN, "verdict." + verdictValue);
	}
}
