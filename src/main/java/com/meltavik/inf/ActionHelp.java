/*
 * Declares one callback, submitHelp, with no arguments or return value.
 */
package com.meltavik.inf;

public interface ActionHelp {
	public void submitHelp();
}
