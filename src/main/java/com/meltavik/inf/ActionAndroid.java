/*
 * Declares one callback, onAction, with no arguments or return value.
 */
package com.meltavik.inf;

public interface ActionAndroid {
	public void onAction();
}
