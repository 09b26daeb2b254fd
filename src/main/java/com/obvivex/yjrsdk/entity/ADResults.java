package com.obvivex.yjrsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 频道识别后的广告结果
 */
public class ADResults implements Serializable {

	private static final long serialVersionUID = 1L;

	private int status;
	private String tvName;
	private Programe programe;
	private ArrayList<ADInfo> adDemoList;
	private ArrayList<ADInfo> pushADList;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTvName() {
		return tvName;
	}

	public void setTvName(String tvName) {
		this.tvName = tvName;
	}

	public Programe getPrograme() {
		return programe;
	}

	public void setPrograme(Programe programe) {
		this.programe = programe;
	}

	public ArrayList<ADInfo> getAdDemoList() {
		return adDemoList;
	}

	public void setAdDemoList(ArrayList<ADInfo> adDemoList) {
		this.adDemoList = adDemoList;
	}

	public ArrayList<ADInfo> getPushADList() {
		return pushADList;
	}

	public void setPushADList(ArrayList<ADInfo> pushADList) {
		this.pushADList = pushADList;
	}
}
