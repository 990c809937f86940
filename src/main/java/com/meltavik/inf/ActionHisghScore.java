/*
 * Declares one callback, onHisghScore, with no arguments or return value.
 */
package com.meltavik.inf;

public interface ActionHisghScore {
	public void onHisghScore();
}
