package com.meltavik.inf;

/**
 * value hands over idError, name, level and score. onSummitScore is a separate call.
 */
public interface ActionSubmitScore {
	public void onSummitScore();
	public void value(int idError, String name, int level,int score);
}
