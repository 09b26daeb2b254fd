// Stand-in for org.teleal.common.util.MimeType (teleal-common, not served by any registry): a type/subtype
// pair.
package org.teleal.common.util;

public class MimeType {

	private String type;
	private String subtype;

	public MimeType(String type, String subtype) {
		this.type = type;
		this.subtype = subtype;
	}

	/**
	 * Splits "type/subtype"; a value without a slash becomes the type with subtype "*".
	 */
	public static MimeType valueOf(String value) {
		if (value == null) {
			throw new IllegalArgumentException("mime type is null");
		}
		int slash = value.indexOf('/');
		if (slash < 0) {
			return new MimeType(value, "*");
		}
		return new MimeType(value.substring(0, slash), value.substring(slash + 1));
	}

	@Override
	public String toString() {
		return type + "/" + subtype;
	}
}
