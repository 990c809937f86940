/*
 * Declares one method, setPause, taking a single boolean pause flag.
 */
package com.meltavik.inf;

public interface IPause {
	public void setPause(boolean isPause);
}
