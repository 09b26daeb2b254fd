package com.obvivex.yjrsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 热播：影片和它的节目单
 */
public class HotPlayInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Video video;
	private ArrayList<EPG> epgList;

	public Video getVideo() {
		return video;
	}

	public void setVideo(Video video) {
		this.video = video;
	}

	public ArrayList<EPG> getEpgList() {
		return epgList;
	}

	public void setEpgList(ArrayList<EPG> epgList) {
		this.epgList = epgList;
	}
}
