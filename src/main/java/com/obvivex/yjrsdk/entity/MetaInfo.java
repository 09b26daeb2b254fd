package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 识别出的频道信息
 */
public class MetaInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channel_id;

	public String getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}
}
