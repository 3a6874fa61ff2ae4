package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's full-screen ad. Ads are a service that is not rebuilt here: loadAd
 * reports a received ad once the current main-thread work is done, and show opens a plain
 * placeholder dialog with the word "Ad".
 */
public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public void show() {
		Dialog dialog = new Dialog(activity);
		TextView placeholder = new TextView(activity);
		placeholder.setText("Ad");
		dialog.setContentView(placeholder);
		dialog.show();
	}
}
