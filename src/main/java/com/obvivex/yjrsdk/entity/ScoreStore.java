package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 用户积分
 */
public class ScoreStore implements Serializable {

	private static final long serialVersionUID = 1L;

	private int remainScore;
	private int totalScore;

	public int getRemainScore() {
		return remainScore;
	}

	public void setRemainScore(int remainScore) {
		this.remainScore = remainScore;
	}

	public int getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}
}
