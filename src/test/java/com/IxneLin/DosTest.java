/*
 * Runs every shared flipper-screen test on Dos; the six images must follow the flipper's child
 * order, since tests match the shown image by index.
 */
package com.IxneLin;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DosTest extends FlipperScreenTests {
	public DosTest() {
		super(Dos.class, TouchImageDosActivity.class, new int[] { R.drawable.w1, R.drawable.w2,
				R.drawable.w3, R.drawable.w4, R.drawable.w5, R.drawable.w6 }, R.id.buttonNextDos,
				R.id.buttonPreviousDos, R.id.buttonShareDos, R.id.buttonHomeDos, R.id.buttonZoomDos);
	}
}
