package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class VersionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String newversion;
	private String changes;
	private String contents;
	private String type;
	private String url;
	private String url2;

	public String getNewversion() {
		return newversion;
	}

	public void setNewversion(String newversion) {
		this.newversion = newversion;
	}

	public String getChanges() {
		return changes;
	}

	public void setChanges(String changes) {
		this.changes = changes;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl2() {
		return url2;
	}

	public void setUrl2(String url2) {
		this.url2 = url2;
	}
}
