/*
 * Declares one callback, submitShare, taking an int type and returning nothing.
 */
package com.meltavik.inf;

public interface  ActionShare{
	public void submitShare(int type);
}
