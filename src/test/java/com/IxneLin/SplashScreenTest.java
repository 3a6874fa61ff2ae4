/*
 * Checks that the splash screen, left alone, starts the home screen and finishes.
 */
package com.IxneLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
	@Test
	public void afterItsTimerTheSplashOpensTheHomeScreenAndFinishes() throws Exception {
		Activity splash = Robolectric.setupActivity(SplashScreen.class);
		Intent next = null;
		// Sleeps in real time and polls for the started intent, up to 10 s, without idling the
		// main looper.
		for (int waited = 0; next == null && waited < 10000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// The intent is resolved through the package manager, since it may not name a class
		// directly.
		assertEquals(IxneLinActivity.class.getName(), splash.getPackageManager()
				.resolveActivity(next, 0).activityInfo.name);
		assertTrue(splash.isFinishing());
	}
}
