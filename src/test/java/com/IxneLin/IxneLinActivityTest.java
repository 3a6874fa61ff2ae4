/*
 * Tests the home screen: its buttons start Dos, Donts and the Facebook page, the page needs a
 * connection, the banner goes away on destroy, and postImageOnWall uploads b1.
 */
package com.IxneLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.File;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IxneLinActivityTest {
	/**
	 * Kept as a controller so a test can take the activity on through pause, stop and destroy.
	 */
	ActivityController<IxneLinActivity> controller = Robolectric.buildActivity(IxneLinActivity.class)
			.setup();
	IxneLinActivity activity = controller.get();

	@Test
	public void buttonsOpenDosAndDontsAndTheFacebookPageWhenOnline() {
		activity.findViewById(R.id.buttonDos).performClick();
		assertEquals(Dos.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.buttonDonts).performClick();
		assertEquals(Donts.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// With connectivity left unchanged, the Facebook button opens the page as a view intent.
		activity.findViewById(R.id.buttonFacebook).performClick();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(Uri.parse("http://m.facebook.example/pages/ExamplePage/000000000000000"),
				page.getData());
	}

	@Test
	public void onAWifiOnlyDeviceTheFacebookButtonOpensThePage() {
		// Reuses the flipper-screen helper: no mobile network, wifi connected.
		FlipperScreenTests.wifiOnly(activity);
		activity.findViewById(R.id.buttonFacebook).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void offlineTheFacebookButtonAsksForTheInternet() {
		FlipperScreenTests.offline(activity);
		activity.findViewById(R.id.buttonFacebook).performClick();
		assertEquals("Please Connect to the Internet", ShadowToast.getTextOfLatestToast());
		// Offline, the button must only toast; no intent is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void theBannerShowsInLinearFirstUntilDestroyed() {
		RelativeLayout linearFirst = (RelativeLayout) activity.findViewById(R.id.linearFirst);
		AdView banner = (AdView) linearFirst.getChildAt(0);
		// loadAd adds a TextView reading Ad, and AdView.destroy removes all children, so an empty
		// banner after destroy shows the activity tore it down.
		assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
		controller.pause().stop().destroy();
		assertEquals(0, banner.getChildCount());
	}

	@Test
	public void postImageOnWallUploadsB1() throws Exception {
		Set<File> before = FlipperScreenTests.uploads();
		// The upload is matched by the top-left pixel of b1.
		activity.postImageOnWall();
		assertEquals(FlipperScreenTests.pixel(R.drawable.b1),
				FlipperScreenTests.waitForUpload(before).getPixel(0, 0));
	}
}
