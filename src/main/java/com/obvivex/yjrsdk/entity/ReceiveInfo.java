package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class ReceiveInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String receiveUuid;
	private String uesrUuid;
	private String consignee;
	private String deliveryAddress;
	private String zipCode;
	private String contact;

	public String getReceiveUuid() {
		return receiveUuid;
	}

	public void setReceiveUuid(String receiveUuid) {
		this.receiveUuid = receiveUuid;
	}

	public String getUesrUuid() {
		return uesrUuid;
	}

	public void setUesrUuid(String uesrUuid) {
		this.uesrUuid = uesrUuid;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}
}
