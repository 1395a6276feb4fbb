package de.belsavo.util;

/**
 * Helpers for writing XML.
 */
public final class XMLUtils {

	private XMLUtils() {
	}

	/**
	 * Escapes the characters that XML text and attribute values cannot hold as
	 * they are.
	 * 
	 * @param text
	 *            text to escape, may be null
	 * @return the escaped text, empty for null
	 */
	public static String escape(final String text) {
		if (text == null) {
			return "";
		}
		final StringBuilder result = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&':
				result.append("&amp;");
				break;
			case '<':
				result.append("&lt;");
				break;
			case '>':
				result.append("&gt;");
				break;
			case '"':
				result.append("&quot;");
				break;
			case '\'':
				result.append("&apos;");
				break;
			default:
				result.append(c);
			}
		}
		return result.toString();
	}
}
