package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 电视频道
 */
public class Channel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String en_name;
	private String zh_name;
	private String icon;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getEn_name() {
		return en_name;
	}

	public void setEn_name(String en_name) {
		this.en_name = en_name;
	}

	public String getZh_name() {
		return zh_name;
	}

	public void setZh_name(String zh_name) {
		this.zh_name = zh_name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
