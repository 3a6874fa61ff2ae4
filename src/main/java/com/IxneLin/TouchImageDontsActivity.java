package com.IxneLin;

/**
 * The zoom screen for Donts: the same as TouchImageDosActivity, in the order of Donts's images.
 */
public class TouchImageDontsActivity extends TouchImageDosActivity {
	{
		gallery_grid_Images = new int[] { R.drawable.b1, R.drawable.b2, R.drawable.b3,
				R.drawable.b4, R.drawable.b5 };
	}
}
