/*
 * Runs every shared flipper-screen test on Donts with its zoom screen and button ids; the five
 * images must be listed in the flipper's child order.
 */
package com.IxneLin;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DontsTest extends FlipperScreenTests {
	public DontsTest() {
		super(Donts.class, TouchImageDontsActivity.class, new int[] { R.drawable.b1,
				R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5 },
				R.id.buttonNextDonts, R.id.buttonPreviousDonts, R.id.buttonShareDonts,
				R.id.buttonHomeDonts, R.id.buttonZoomDonts);
	}
}
