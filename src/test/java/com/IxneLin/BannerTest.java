/*
 * Starts the Banner screen and checks that a banner ad view is the first child of linearBanner and
 * that, once the ad is reported received, a log line and a full-screen dialog appear.
 */
package com.IxneLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	@Test
	public void showsTheBannerThenTheInterstitialOnceItIsReceived() {
		Banner banner = Robolectric.setupActivity(Banner.class);
		LinearLayout linearBanner = (LinearLayout) banner.findViewById(R.id.linearBanner);
		assertTrue(linearBanner.getChildAt(0) instanceof AdView);

		// Idling runs work posted to the main looper, and InterstitialAd.loadAd reports
		// onReceiveAd that way, so the log and dialog checks must come after it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Received ad", ShadowLog.getLogsForTag("OK").get(0).msg);
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());
		ViewGroup content = (ViewGroup) interstitial.findViewById(android.R.id.content);
		assertEquals("Ad", ((TextView) content.getChildAt(0)).getText().toString());
	}
}
