package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 第三方登录的用户
 */
public class UserOfThird implements Serializable {

	private static final long serialVersionUID = 1L;

	private String openid;
	private String nickname;
	private String avatar;
	private String sex;
	private String openName;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getOpenName() {
		return openName;
	}

	public void setOpenName(String openName) {
		this.openName = openName;
	}
}
