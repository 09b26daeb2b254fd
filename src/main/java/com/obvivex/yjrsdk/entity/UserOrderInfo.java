package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 兑换订单
 */
public class UserOrderInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uesrUuid;
	private String productUuid;
	private String productName;
	private String productPictureUrl;
	private String productCount;
	private String receiveUuid;
	private String totalScore;
	private String createTime;

	public String getUesrUuid() {
		return uesrUuid;
	}

	public void setUesrUuid(String uesrUuid) {
		this.uesrUuid = uesrUuid;
	}

	public String getProductUuid() {
		return productUuid;
	}

	public void setProductUuid(String productUuid) {
		this.productUuid = productUuid;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductPictureUrl() {
		return productPictureUrl;
	}

	public void setProductPictureUrl(String productPictureUrl) {
		this.productPictureUrl = productPictureUrl;
	}

	public String getProductCount() {
		return productCount;
	}

	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}

	public String getReceiveUuid() {
		return receiveUuid;
	}

	public void setReceiveUuid(String receiveUuid) {
		this.receiveUuid = receiveUuid;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
