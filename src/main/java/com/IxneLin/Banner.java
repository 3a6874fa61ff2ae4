/*
 * Shows an ad screen without a title bar. onCreate inflates the banner layout, adds an AdView to
 * its linear container and starts loading an interstitial ad, with this activity as the listener.
 * When that load completes, onReceiveAd displays the interstitial at once. The other listener
 * callbacks do nothing.
 */
package com.IxneLin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;

import com.admob.android.ads.AdView;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import com.facebook.android.R;

public class Banner extends Activity implements AdListener{
	String MY_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_UNIT_ID";
	LinearLayout linearBanner;
	private InterstitialAd interstitial;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.banner);
		linearBanner=(LinearLayout)findViewById(R.id.linearBanner);
		AdView adView=new AdView(this);
		linearBanner.addView(adView);
		
		interstitial = new InterstitialAd(this, MY_INTERSTITIAL_UNIT_ID);
		interstitial.setAdListener(this);
		AdRequest adRequest = new AdRequest();
		interstitial.loadAd(adRequest);
		
		interstitial.setAdListener(this);
	}
	

	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		Log.d("OK", "Received ad");
		
		// Show the interstitial as soon as it has loaded
		if (ad == interstitial) {
			interstitial.show();
		}
 
	}

}
