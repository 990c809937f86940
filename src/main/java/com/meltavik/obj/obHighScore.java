/*
 * Holds one high-score row, with its values fixed at construction; getters read back the name,
 * level and score.
 */
package com.meltavik.obj;

/**
 * One row of the high-score list, as the server sends it.
 */
public class obHighScore {
	private int id;
	private String username;
	private int level;
	private int score;
	private String time;

	public obHighScore(int id_, String username_, int level_, int score_, String time_) {
		this.id = id_;
		this.username = username_;
		this.level = level_;
		this.score = score_;
		this.time = time_;
	}

	public String getUsername() {
		return username;
	}

	public int getLevel() {
		return level;
	}

	public int getScore() {
		return score;
	}
}
