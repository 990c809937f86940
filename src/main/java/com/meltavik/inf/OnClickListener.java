/*
 * Callback receiving the clicked IClickable button as its only argument.
 */
package com.meltavik.inf;

public interface OnClickListener {
	public void onClick(IClickable button);
}
