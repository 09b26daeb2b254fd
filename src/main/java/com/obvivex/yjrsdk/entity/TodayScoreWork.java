package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 今日积分任务
 */
public class TodayScoreWork implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;
	private int isFinished;
	private int score;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getIsFinished() {
		return isFinished;
	}

	public void setIsFinished(int isFinished) {
		this.isFinished = isFinished;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
