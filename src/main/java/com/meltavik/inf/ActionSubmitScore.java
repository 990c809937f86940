package com.meltavik.inf;

/**
 * value hands over score, username, level and i. onSummitScore is a separate call.
 */
public interface ActionSubmitScore {
	public void onSummitScore();
	public void value(int score, String username, int level,int i);
}
