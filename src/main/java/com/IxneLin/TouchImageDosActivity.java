package com.IxneLin;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Window;
import android.widget.ImageView;

/**
 * Shows the image at the int extra "position", in the order of Dos's gallery_grid_Images, whole at
 * first. A two-finger pinch scales it about the point between the fingers.
 */
public class TouchImageDosActivity extends Activity {
	int[] gallery_grid_Images = { R.drawable.w1, R.drawable.w2, R.drawable.w3,
			R.drawable.w4, R.drawable.w5, R.drawable.w6 };
	ImageView image;
	Matrix matrix = new Matrix();

	ScaleGestureDetector.SimpleOnScaleGestureListener simpleOnScaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// The first pinch starts from the fitted image, so it does not jump.
			if (image.getScaleType() != ImageView.ScaleType.MATRIX) {
				matrix.set(image.getImageMatrix());
				image.setScaleType(ImageView.ScaleType.MATRIX);
			}
			float factor = detector.getScaleFactor();
			matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			image.setImageMatrix(matrix);
			return true;
		}
	};
	ScaleGestureDetector scaleGestureDetector;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		image = new ImageView(this);
		image.setImageResource(gallery_grid_Images[getIntent().getIntExtra("position", 0)]);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(image);
		scaleGestureDetector = new ScaleGestureDetector(this, simpleOnScaleGestureListener);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return scaleGestureDetector.onTouchEvent(event);
	}
}
