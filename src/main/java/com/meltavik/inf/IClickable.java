/*
 * Two touch callbacks; ClickInput calls onTouchDown on press, onTouchUp on matching release.
 */
package com.meltavik.inf;

public interface IClickable {
	public abstract void onTouchDown();

	public abstract void onTouchUp();

}
