/*
 * Stand-in for the old AdMob SDK's banner view: no ad service is reached, and the view shows
 * nothing but takes the banner's place in the layout.
 */
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Always BANNER here, whatever size the XML attributes name, which the SDK would read.
		this.adSize = AdSize.BANNER;
	}

	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
				resolveSize((int) (adSize.height * density), heightMeasureSpec));
	}
}
