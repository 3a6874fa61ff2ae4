/*
 * Presents five images in a ViewFlipper. Flings and the previous/next buttons both route through
 * SwipeLeft/SwipeRight, which set slide animations and stop at the first and last index. The zoom
 * button opens a separate activity with the shown index. The home button returns to the main
 * activity and closes this one. Share checks connectivity, authorizes a Facebook session, then
 * postImageOnWall decodes the shown image to PNG bytes and uploads them asynchronously.
 * SampleUploadListener reports failures as toasts, and the options menu logs the session out.
 */
package com.IxneLin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.BaseKeyListener;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.R;
import com.facebook.android.Util;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;

public class Donts extends Activity implements View.OnClickListener {
	Button buttonNextDonts;
	Button buttonPreviousDonts;
	Button buttonZoomDonts;
	Button buttonReviewDonts;
	Button buttonShareDonts;
	Button buttonHomeDonts;
	/**
	 * Children are appended in onCreate in array order, so child index i always shows
	 * gallery_grid_Images[i].
	 */
	ViewFlipper flipper;
	String n;

	// Facebook Portion

	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	/**
	 * This order fixes both the flipper order and the index postImageOnWall decodes. Its five
	 * entries match the hard-coded last index 4 in SwipeRight and onTouchEvent.
	 */
	int[] gallery_grid_Images = { R.drawable.b1, R.drawable.b2,
			R.drawable.b3, R.drawable.b4, R.drawable.b5 };
	/**
	 * Static, so the last decoded share image is shared by every instance of this activity.
	 */
	public static Bitmap bt;
	int postedPosition, postedImage;

	/**
	 * onTouchEvent shows navigation buttons only while this is false.
	 */
	boolean isVisible = false;
	/**
	 * One session object per activity instance, used both by share and by logout.
	 */
	Facebook facebook = new Facebook(APP_ID);

	GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
		// Minimum horizontal travel in pixels between the down and up points of a fling.
		float sensitvity = 50;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// For example, down at x=300 and up at x=200 gives 100 > 50, so the finger moved left
			// and the next image is shown. A fling under 50 px either way changes nothing but is
			// still reported as handled.
			if ((e1.getX() - e2.getX()) > sensitvity) {
				SwipeRight();
			} else if ((e2.getX() - e1.getX()) > sensitvity) {
				SwipeLeft();
			}
			return true;
		}

	};
	/**
	 * Receives every touch event through onTouchEvent, so flings anywhere on the screen page the
	 * flipper.
	 */
	GestureDetector gestureDetector = new GestureDetector(
			simpleOnGestureListener);

	/**
	 * The incoming view starts one parent width to the right and slides to its place over 500 ms,
	 * speeding up. Forward moves pair this with outToLeftAnimation, and backward moves pair
	 * inFromLeft with outToRight.
	 */
	private Animation inFromRightAnimation() {
		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromRight.setDuration(500);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;

	}

	/**
	 * The outgoing view leaves one parent width to the left, matching the incoming view from the
	 * right.
	 */
	private Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoLeft.setDuration(500);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}

	private Animation inFromLeftAnimation() {
		Animation inFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromLeft.setDuration(500);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}

	private Animation outToRightAnimation() {
		Animation outtoRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoRight.setDuration(500);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.flipperdonts);
		flipper = (ViewFlipper) findViewById(R.id.flipper);

		buttonNextDonts = (Button) findViewById(R.id.buttonNextDonts);
		buttonNextDonts.setOnClickListener(this);
		buttonPreviousDonts = (Button) findViewById(R.id.buttonPreviousDonts);
		buttonPreviousDonts.setOnClickListener(this);
		
		buttonShareDonts = (Button) findViewById(R.id.buttonShareDonts);
		buttonShareDonts.setOnClickListener(this);
		
		buttonHomeDonts = (Button) findViewById(R.id.buttonHomeDonts);
		buttonHomeDonts.setOnClickListener(this);
		
		buttonZoomDonts = (Button) findViewById(R.id.buttonZoomDonts);
		buttonZoomDonts.setOnClickListener(this);

		// Loads all five images up front, so paging never creates views later.
		int length = gallery_grid_Images.length;
		for (int i = 0; i < length; i++) {
			setFlipperImage(gallery_grid_Images[i]);
		}
	}

	/**
	 * Each call appends one more child after the existing ones, so calling it again for the same
	 * resource would show that image twice.
	 */
	private void setFlipperImage(int res) {
		Log.i("Set Filpper Called", res + "");
		ImageView image = new ImageView(getApplicationContext());
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		image.setImageResource(res);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		flipper.addView(image);
		flipper.setClipChildren(false);

	}

	/**
	 * showNext here has no bound check, and ViewFlipper wraps from the last child to the first. It
	 * also reuses whichever animations were last set.
	 */
	public void ClickHandler(View v) {
		flipper.showNext();
	}

	private void SwipeLeft() {

		// Animations must be set before showPrevious so that this transition uses them.
		flipper.setInAnimation(inFromLeftAnimation());
		flipper.setOutAnimation(outToRightAnimation());
		int position=flipper.getDisplayedChild();
		// At index 0 nothing happens, instead of the flipper wrapping to the last image.
		if(position!=0)
			flipper.showPrevious();
	}

	private void SwipeRight() {

		flipper.setInAnimation(inFromRightAnimation());
		flipper.setOutAnimation(outToLeftAnimation());
		int position=flipper.getDisplayedChild();

		// Index 4 is the last of the five images, so the last image stays put instead of wrapping.
		if(position!=4)
			flipper.showNext();

	}
	

	// Shows the navigation buttons on touch and hides them again a second after release
	public boolean onTouchEvent(MotionEvent event) {
		
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			
			if(isVisible==false)
			{
				int position=flipper.getDisplayedChild();
				// Next is offered only when a later image exists (index 0–3), and Previous only
				// when index is 1–4.
				if(position<4)
				{
					if(event.getAction()==MotionEvent.ACTION_DOWN)
					{
						buttonNextDonts.setVisibility(View.VISIBLE);
					}
				}
				if(position>0)
				{
					buttonPreviousDonts.setVisibility(View.VISIBLE);
				}
				
			}
		}
		
		// Both buttons hide one second after each release, even if a new touch has begun by then.
		if(event.getAction()==MotionEvent.ACTION_UP)
		{
			// Created on the UI thread during touch handling, so the delayed runnable can safely
			// change view visibility.
			Handler handler=new Handler();
			handler.postDelayed(new Runnable() {
				
				public void run() {
					buttonNextDonts.setVisibility(View.INVISIBLE);
					buttonPreviousDonts.setVisibility(View.INVISIBLE);

				}
			}, 1000);
		}
		// Every event, including down and up, is passed on so the detector can recognise a fling.
		return gestureDetector.onTouchEvent(event);
	}

	public void onClick(View view) {
			
		switch (view.getId()) {
		case R.id.buttonShareDonts:
			
			//Facebook Integration for "Share"
			if(isInternetOn())
			{
			System.out.println("Inside SharePicture Button");

			// A single array element that holds all permission names as one comma-separated
			// string.
			String[] permissions = { "user_photos,publish_checkins,publish_actions,publish_stream" };
			System.out.println("Below Permissions:" + permissions);
			facebook.authorize(this, permissions, -1,
					new Facebook.DialogListener() {

						public void onComplete(Bundle values) {
							System.out.println("Inside onComplete @@@@@@@@@@@@@@@@@@@@@ ");
							// The upload runs asynchronously, so this toast appears before the
							// upload has finished and whatever its outcome.
							postImageOnWall();
							Toast.makeText(Donts.this, "Image has been shared on facebook", Toast.LENGTH_LONG).show();

						}

						public void onFacebookError(FacebookError e) {
							System.out.println("FacebookError" + e);
							Toast.makeText(Donts.this, "Facebook Error", Toast.LENGTH_LONG).show();

						}

						public void onError(DialogError e) {
							System.out.println("Logical Error" + e);
							Toast.makeText(Donts.this, "Logical Error", Toast.LENGTH_LONG).show();

						}

						public void onCancel() {
							System.out.println("Cancelled");
							Toast.makeText(Donts.this, "Cancelled by the User", Toast.LENGTH_LONG).show();

						}
					});
			}
			else
			{
				Toast.makeText(this, "Please Connect to the Internet", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.buttonHomeDonts:
			//Going back to home on button press
			Intent intentHomeDonts=new Intent(this,IxneLinActivity.class);
			startActivity(intentHomeDonts);
			// Finishing removes this screen, so Back from home does not return here.
			finish();
			break;
		case R.id.buttonZoomDonts:
			//Set it to Zoom option....
			int position=flipper.getDisplayedChild();
			Toast.makeText(this, "Now you can use your fingers to zoom the image", Toast.LENGTH_LONG).show();
			Intent in=new Intent(this,TouchImageDontsActivity.class);
			in.putExtra("position",position);
			startActivity(in);
			break;
		case R.id.buttonPreviousDonts:
			SwipeLeft();
			break;
		case R.id.buttonNextDonts:
			SwipeRight();
			break;

		default:
			break;
		}
	}

	public void postImageOnWall() {
		System.out.println("Inside postImageOnWall");
		// Shown child index, 0–4, which matches the array order.
		postedPosition = flipper.getDisplayedChild();
		postedImage = gallery_grid_Images[postedPosition];

		// An index outside 0–4 would already throw at the array lookup above, so each reachable
		// case assigns bt.
		switch (postedPosition) {
		case (0):

			bt = BitmapFactory.decodeResource(getResources(),
					R.drawable.b1);

			System.out.println("s....." + postedPosition);
			System.out.println("bt......." + bt);
			break;

		case (1):

			bt = BitmapFactory.decodeResource(getResources(),
					R.drawable.b2);

			System.out.println("s....." + postedPosition);
			System.out.println("bt......." + bt);
			break;

		case (2):

			bt = BitmapFactory.decodeResource(getResources(),
					R.drawable.b3);

			System.out.println("s....." + postedPosition);
			System.out.println("bt......." + bt);
			break;

		case (3):

			bt = BitmapFactory.decodeResource(getResources(),
					R.drawable.b4);
			System.out.println("s....." + postedPosition);
			System.out.println("bt......." + bt);
			break;

		case (4):

			bt = BitmapFactory.decodeResource(getResources(),
					R.drawable.b5);
			System.out.println("s....." + postedPosition);
			System.out.println("bt......." + bt);
			break;

		}

		System.out.println("below Bitmap:" + bt);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// PNG is lossless, so the quality argument 100 has no effect on the output.
		bt.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] data = baos.toByteArray();

		Bundle params = new Bundle();

		// The token comes from the session just authorized in onClick.
		params.putString("access_token", facebook.getAccessToken());

		params.putString("method", "photos.upload");
		
		params.putByteArray("picture", data);

		AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(facebook);

		// The runner sends the request off the UI thread and reports through SampleUploadListener.
		// The final null is the state object handed back to each callback.
		mAsyncRunner.request(null, params, "POST",
				new SampleUploadListener(), null);

	}

	/**
	 * Receives the upload result. onComplete reads the "src" field and discards it, and a reply
	 * that is an error or lacks it goes on to onFacebookError. Each failure prints and shows a
	 * toast. The runner calls back on its own thread, so the toasts are shown on the UI thread.
	 */
	public class SampleUploadListener extends BaseKeyListener implements AsyncFacebookRunner.RequestListener {

		/**
		 * BaseKeyListener requires this method, and 0 equals InputType.TYPE_NULL.
		 */
		@Override
		public int getInputType() {
			
			return 0;
		}
		public void onComplete(final String response, final Object state) {
			try {
				// Parsing throws FacebookError when the reply carries an error, and getString
				// throws JSONException when "src" is absent.
				Util.parseJson(response).getString("src");
			} catch (JSONException e) {
				e.printStackTrace();
				// A JSON failure is wrapped so both failure paths end in the same toast.
				onFacebookError(new FacebookError(e.getMessage()), state);
			} catch (FacebookError e) {
				e.printStackTrace();
				onFacebookError(e, state);
			}
		}

		public void onFacebookError(FacebookError e, final Object state) {
			System.out.println("Facebook Error.......");
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(Donts.this,
							"FacebookError", Toast.LENGTH_LONG)
							.show();
				}
			});
		}

		public void onIOException(IOException e, final Object state) {
			System.out.println("IO Exception.......");
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(Donts.this,
							"IO Exception", Toast.LENGTH_LONG)
							.show();
				}
			});
		}

		public void onFileNotFoundException(FileNotFoundException e,
				final Object state) {
			System.out.println("Unable to find File.......");
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(Donts.this,
							"Unable to find File", Toast.LENGTH_LONG)
							.show();
				}
			});
		}

		public void onMalformedURLException(MalformedURLException e,
				final Object state) {
			System.out.println("MalFormed.......");
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(Donts.this,
							"MalFormed", Toast.LENGTH_LONG)
							.show();
				}
			});
		}
	}

	/**
	 * Connected or connecting on mobile or Wi-Fi counts as online, and every other combination
	 * returns false. A type that the device lacks has no info, and its state counts as unknown.
	 */
	public final boolean isInternetOn() {

		// Starts false, so state pairs that neither branch names, such as both UNKNOWN, return
		// false.
		boolean result = false;

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		android.net.NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		android.net.NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		android.net.NetworkInfo.State mobile = mobileInfo == null
				? android.net.NetworkInfo.State.UNKNOWN : mobileInfo.getState();
		android.net.NetworkInfo.State wifi = wifiInfo == null
				? android.net.NetworkInfo.State.UNKNOWN : wifiInfo.getState();

		// For example, mobile DISCONNECTED with Wi-Fi CONNECTED matches here and returns true.
		if (mobile == android.net.NetworkInfo.State.CONNECTED
				|| mobile == android.net.NetworkInfo.State.CONNECTING
				|| wifi == android.net.NetworkInfo.State.CONNECTING
				|| wifi == android.net.NetworkInfo.State.CONNECTED) {

			result = true;
		} else if (mobile == android.net.NetworkInfo.State.DISCONNECTED
				|| wifi == android.net.NetworkInfo.State.DISCONNECTED) {

			result = false;
		}

		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Inflates the menu resource whose menuLogout item onOptionsItemSelected handles.
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuLogout:
			// Logout is attempted only with a live session. If logout throws, the error is printed
			// and no toast appears.
			if (facebook.isSessionValid()) {
				try {
					facebook.logout(this);
					Toast.makeText(this, "You are successfully logged out",
							Toast.LENGTH_LONG).show();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else
				Toast.makeText(this, "You are not logged in currently",
						Toast.LENGTH_LONG).show();
			break;
		}

		// Returns true for every item, including ones the switch does not handle.
		return true;
	}

	

}
