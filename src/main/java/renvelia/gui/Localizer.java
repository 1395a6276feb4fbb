package renvelia.gui;

import java.util.ResourceBundle;

/**
 * Gives the texts of the program, one resource bundle per scope.
 */
public final class Localizer {

	/** The scopes of the texts, each with its own bundle. */
	public enum Scope {
		/** texts of the main window and its parts */
		MAIN("renvelia.gui.main"),
		/** texts of the test-case tree */
		OLD("renvelia.gui.old");

		private final String bundleName;

		Scope(final String bundleName) {
			this.bundleName = bundleName;
		}
	}

	private Localizer() {
	}

	/**
	 * @param scope
	 *            scope of the text
	 * @return the bundle of the scope in the default locale
	 */
	public static ResourceBundle getBundle(final Scope scope) {
		return ResourceBundle.getBundle(scope.bundleName);
	}

	/**
	 * @param scope
	 *            scope of the text
	 * @param key
	 *            key of the text
	 * @return the text in the default locale
	 */
	public static String i18n(final Scope scope, final String key) {
		return getBundle(scope).getString(key);
	}
}
