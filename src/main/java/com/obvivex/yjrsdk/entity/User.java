package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 用户信息
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uuid;
	private String userName;
	private String nickName;
	private String avatarImgLink;
	private String sex;
	private String birthday;
	private String address;
	private int score;
	private int up;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatarImgLink() {
		return avatarImgLink;
	}

	public void setAvatarImgLink(String avatarImgLink) {
		this.avatarImgLink = avatarImgLink;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getUp() {
		return up;
	}

	public void setUp(int up) {
		this.up = up;
	}
}
