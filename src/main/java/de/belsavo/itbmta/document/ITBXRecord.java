package de.belsavo.itbmta.document;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A record of a test document: an XML element whose attributes are the
 * record's fields and whose nested elements are further records.
 */
public class ITBXRecord {

	private final Element element;

	/**
	 * @param element
	 *            element of the record
	 */
	public ITBXRecord(final Element element) {
		this.element = element;
	}

	/**
	 * @param field
	 *            name of the field
	 * @return the value of the field, empty if the record has no such field
	 */
	public String getString(final String field) {
		return element.getAttribute(field);
	}

	/**
	 * @param type
	 *            element name of the nested records
	 * @return the nested records of that type, in document order
	 */
	public List<ITBXRecord> getRecords(final String type) {
		final List<ITBXRecord> records = new ArrayList<ITBXRecord>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && type.equals(node.getNodeName())) {
				records.add(new ITBXRecord((Element) node));
			}
		}
		return records;
	}
}
