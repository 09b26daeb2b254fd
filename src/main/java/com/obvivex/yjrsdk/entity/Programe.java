package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 识别出的节目
 */
public class Programe implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channelId;

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
}
