package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 列表应答的分页信息
 */
public class Obvivex implements Serializable {

	private static final long serialVersionUID = 1L;

	private int totalPage;
	private String channelType;

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}
}
