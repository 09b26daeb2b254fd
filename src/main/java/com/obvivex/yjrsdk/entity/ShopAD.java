package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 商城广告图
 */
public class ShopAD implements Serializable {

	private static final long serialVersionUID = 1L;

	private String advertPictureName;
	private String advertPictureUrl;

	public String getAdvertPictureName() {
		return advertPictureName;
	}

	public void setAdvertPictureName(String advertPictureName) {
		this.advertPictureName = advertPictureName;
	}

	public String getAdvertPictureUrl() {
		return advertPictureUrl;
	}

	public void setAdvertPictureUrl(String advertPictureUrl) {
		this.advertPictureUrl = advertPictureUrl;
	}
}
