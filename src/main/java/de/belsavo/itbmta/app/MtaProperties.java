package de.belsavo.itbmta.app;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings of the program. The defaults are read from the file
 * mta.properties beside this class; a system property of the same key (e.g.
 * -Dmta.showTestCaseComment=true) overrides a default.
 */
public enum MtaProperties {
	INSTANCE;

	private final Properties defaults = new Properties();

	MtaProperties() {
		try (InputStream in = MtaProperties.class.getResourceAsStream("mta.properties")) {
			defaults.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("The settings file mta.properties cannot be read", e);
		}
	}

	private boolean getBoolean(final String key) {
		return Boolean.parseBoolean(System.getProperty(key, defaults.getProperty(key)));
	}

	/**
	 * @return whether unfilled mandatory fields are marked
	 */
	public boolean getMustFieldActivated() {
		return getBoolean("mta.mustFieldActivated");
	}

	/**
	 * @return whether a test case is labelled with the first line of its
	 *         comment
	 */
	public boolean getShowTestCaseComment() {
		return getBoolean("mta.showTestCaseComment");
	}
}
