package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 积分排行
 */
public class Rankings implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private int score;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
