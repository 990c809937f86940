/*
 * Declares one method, showAds, which takes a single boolean show flag.
 */
package com.meltavik.inf;

public interface IActivityRequestHandler {
	public void showAds(boolean show);

}
