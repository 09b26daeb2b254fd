package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 积分商城商品
 */
public class Goods implements Serializable {

	private static final long serialVersionUID = 1L;

	private String productUuid;
	private String name;
	private String pictureName;
	private String detailPicture;
	private String score;
	private int inventoryCount;
	private int exchangeCount;
	private int canExchange;
	private String endDate;
	private String exchangeDesc;

	public String getProductUuid() {
		return productUuid;
	}

	public void setProductUuid(String productUuid) {
		this.productUuid = productUuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPictureName() {
		return pictureName;
	}

	public void setPictureName(String pictureName) {
		this.pictureName = pictureName;
	}

	public String getDetailPicture() {
		return detailPicture;
	}

	public void setDetailPicture(String detailPicture) {
		this.detailPicture = detailPicture;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public int getInventoryCount() {
		return inventoryCount;
	}

	public void setInventoryCount(int inventoryCount) {
		this.inventoryCount = inventoryCount;
	}

	public int getExchangeCount() {
		return exchangeCount;
	}

	public void setExchangeCount(int exchangeCount) {
		this.exchangeCount = exchangeCount;
	}

	public int getCanExchange() {
		return canExchange;
	}

	public void setCanExchange(int canExchange) {
		this.canExchange = canExchange;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getExchangeDesc() {
		return exchangeDesc;
	}

	public void setExchangeDesc(String exchangeDesc) {
		this.exchangeDesc = exchangeDesc;
	}
}
