/*
 * Callback receiving the IClickable button and its new checked state.
 */
package com.meltavik.inf;

public interface OnCheckedChangeListener {
	public void onCheckedChange(IClickable button, boolean isChecked);
}
