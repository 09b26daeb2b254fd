package com.obvivex.yjrsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 频道搜索结果
 */
public class SearchChannelResults implements Serializable {

	private static final long serialVersionUID = 1L;

	private Channel channel;
	private ArrayList<EPGChannel> epgList;

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public ArrayList<EPGChannel> getEpgList() {
		return epgList;
	}

	public void setEpgList(ArrayList<EPGChannel> epgList) {
		this.epgList = epgList;
	}
}
