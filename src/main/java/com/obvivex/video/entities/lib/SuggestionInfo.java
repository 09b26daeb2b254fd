package com.obvivex.video.entities.lib;

/**
 * 用户反馈：类型、联系方式、内容
 */
public class SuggestionInfo {

	private String type;
	private String contact;
	private String content;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
