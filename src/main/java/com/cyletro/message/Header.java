package com.cyletro.message;

/**
 * One header line of a message: key and value, written as "key:value".
 */
public class Header {
	private String key;
	private String value;

	public Header() {
	}

	public Header(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
