/*
 * Declares one callback, onMoregame, with no arguments or return value.
 */
package com.meltavik.inf;

public interface ActionMoreGame {
	public void onMoregame();
}
