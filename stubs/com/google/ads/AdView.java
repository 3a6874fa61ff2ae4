package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view. Ads are a service that is not rebuilt here: loadAd shows
 * a plain placeholder, a grey box of the banner's size with the word "Ad".
 */
public class AdView extends RelativeLayout {
	private final AdSize size;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
	}

	public void loadAd(AdRequest request) {
		TextView placeholder = new TextView(getContext());
		placeholder.setText("Ad");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.BLACK);
		placeholder.setBackgroundColor(Color.LTGRAY);
		float density = getResources().getDisplayMetrics().density;
		addView(placeholder, (int) (size.width * density), (int) (size.height * density));
	}

	public void destroy() {
		removeAllViews();
	}
}
