/*
 * Tests one image-flipper screen whose class, zoom screen, images and button ids come from the
 * constructor: paging, arrow visibility, going home, sharing to the wall, logging out and zooming.
 * setUp starts the screen fresh before each test, and tests drive it with touch events built by
 * touch and with clicks. Uploads are checked by snapshotting WALL's files before a share and
 * waiting for a new one after.
 */
package com.IxneLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs that Dos and Donts share, run on each screen by its subclass; and the helpers that the
 * home screen's tests use too.
 */
public abstract class FlipperScreenTests {
	/**
	 * Resolved once at class load, this is the facebook-wall folder under java.io.tmpdir that
	 * AsyncFacebookRunner writes to; it ignores later changes to that property.
	 */
	static final File WALL = new File(System.getProperty("java.io.tmpdir"), "facebook-wall");

	final Class<? extends Activity> screen;
	final Class<? extends TouchImageDosActivity> zoomScreen;
	/**
	 * In the flipper's child order: images[i] is child i, and the zoom screen's own array must
	 * agree with it.
	 */
	final int[] images;
	final int next, previous, share, home, zoom;
	Activity activity;
	ViewFlipper flipper;

	FlipperScreenTests(Class<? extends Activity> screen,
			Class<? extends TouchImageDosActivity> zoomScreen, int[] images, int next,
			int previous, int share, int home, int zoom) {
		this.screen = screen;
		this.zoomScreen = zoomScreen;
		this.images = images;
		this.next = next;
		this.previous = previous;
		this.share = share;
		this.home = home;
		this.zoom = zoom;
	}

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(screen);
		flipper = (ViewFlipper) activity.findViewById(R.id.flipper);
	}

	@Test
	public void swipesAndArrowsPageWithoutWrapping() {
		int last = images.length - 1;
		assertEquals(images.length, flipper.getChildCount());
		// A 100 px leftward swipe pages forward and the reverse pages back; a 30 px move does
		// nothing, and paging back from child 0 does not wrap.
		swipe(activity, 250, 150);
		assertEquals(1, flipper.getDisplayedChild());
		swipe(activity, 150, 250);
		assertEquals(0, flipper.getDisplayedChild());
		swipe(activity, 250, 220);
		assertEquals(0, flipper.getDisplayedChild());
		swipe(activity, 150, 250);
		assertEquals(0, flipper.getDisplayedChild());
		for (int i = 1; i <= last; i++) {
			click(next);
			assertEquals(i, flipper.getDisplayedChild());
		}
		// On the last child neither a swipe nor next wraps to the first; previous still steps back
		// one.
		swipe(activity, 250, 150);
		click(next);
		assertEquals(last, flipper.getDisplayedChild());
		click(previous);
		assertEquals(last - 1, flipper.getDisplayedChild());
	}

	@Test
	public void aTouchShowsTheArrowsThatApplyUntilASecondAfterRelease() {
		// On the first child a touch shows only next.
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 200));
		assertEquals(View.VISIBLE, activity.findViewById(next).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(previous).getVisibility());
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 200));
		// The arrows stay for 900 ms of looper time after release and are hidden by the full
		// second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertEquals(View.VISIBLE, activity.findViewById(next).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.INVISIBLE, activity.findViewById(next).getVisibility());

		flipper.setDisplayedChild(images.length - 1);
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 200));
		assertEquals(View.INVISIBLE, activity.findViewById(next).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(previous).getVisibility());
	}

	@Test
	public void homeOpensTheHomeScreenAndFinishes() {
		click(home);
		assertEquals(IxneLinActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareUploadsTheShownImageAndLogoutEndsTheSession() throws Exception {
		// Existing wall files are remembered so only this share's upload counts; two clicks on
		// next make child 2 the image expected.
		Set<File> before = uploads();
		click(next);
		click(next);
		click(share);
		assertEquals("Image has been shared on facebook", ShadowToast.getTextOfLatestToast());
		assertEquals(pixel(images[2]), waitForUpload(before).getPixel(0, 0));

		// The first logout ends the session that sharing opened; the second finds none.
		shadowOf(activity).clickMenuItem(R.id.menuLogout);
		assertEquals("You are successfully logged out", ShadowToast.getTextOfLatestToast());
		shadowOf(activity).clickMenuItem(R.id.menuLogout);
		assertEquals("You are not logged in currently", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineShareAsksForTheInternetAndSignsNothingIn() {
		Set<File> before = uploads();
		// Offline, share must neither sign in, as the logout toast shows, nor add a file to the
		// wall.
		offline(activity);
		click(share);
		assertEquals("Please Connect to the Internet", ShadowToast.getTextOfLatestToast());
		shadowOf(activity).clickMenuItem(R.id.menuLogout);
		assertEquals("You are not logged in currently", ShadowToast.getTextOfLatestToast());
		assertEquals(before, uploads());
	}

	@Test
	public void shareWorksOnAWifiOnlyDevice() {
		// The mobile entry is null here, so this passes only if the connectivity check copes with
		// having no mobile network.
		wifiOnly(activity);
		click(share);
		assertEquals("Image has been shared on facebook", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedUploadIsToldOnScreen() throws Exception {
		String tmpdir = System.getProperty("java.io.tmpdir");
		File notAFolder = File.createTempFile("not-a-folder", null);
		// With java.io.tmpdir naming a plain file, the wall folder can be neither found nor made,
		// so AsyncFacebookRunner reports an IOException on its own thread.
		System.setProperty("java.io.tmpdir", notAFolder.getPath());
		try {
			click(share);
			// The failure comes from another thread, so this polls every 50 ms, idling the main
			// looper to run what it posted, for up to 10 s.
			for (int waited = 0; !"IO Exception".equals(ShadowToast.getTextOfLatestToast()); waited += 50) {
				assertTrue("no toast for the failed upload", waited < 10000);
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			// Later tests need the real tmp folder back.
			System.setProperty("java.io.tmpdir", tmpdir);
			notAFolder.delete();
		}
	}

	@Test
	public void zoomOpensTheShownImageAndAPinchScalesIt() {
		click(next);
		click(next);
		// With child 2 shown, the zoom intent must carry position 2.
		click(zoom);
		assertEquals("Now you can use your fingers to zoom the image",
				ShadowToast.getTextOfLatestToast());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(zoomScreen.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("position", -1));

		TouchImageDosActivity zoomed = Robolectric.buildActivity(zoomScreen, intent).setup().get();
		assertEquals(pixel(images[2]),
				((BitmapDrawable) zoomed.image.getDrawable()).getBitmap().getPixel(0, 0));
		// The first pinch starts from the fitted matrix, so spreading from 300 to 600 px must
		// raise the scale and closing back must lower it.
		float fitted = scale(zoomed);
		pinch(zoomed, 300, 400, 600);
		float spread = scale(zoomed);
		assertTrue(spread > fitted);
		pinch(zoomed, 600, 500, 300);
		assertTrue(scale(zoomed) < spread);
	}

	void click(int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * A pinch scales both axes by one factor, so the X scale suffices.
	 */
	static float scale(TouchImageDosActivity zoomed) {
		float[] values = new float[9];
		zoomed.image.getImageMatrix().getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/** Two fingers about x=300 move apart or together, through the spans given. */
	static void pinch(Activity activity, float... spans) {
		// All events share one clock from 0, each move 20 ms later. Spans 300, 400, 600 put the
		// fingers at 150 and 450, then 100 and 500, then 0 and 600.
		long time = 0;
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, time, 300 - spans[0] / 2));
		// Pointer index 1 is shifted into the action, marking the second finger going down.
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN
				| 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, time, 300 - spans[0] / 2,
				300 + spans[0] / 2));
		for (float span : spans) {
			time += 20;
			activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, time, 300 - span / 2,
					300 + span / 2));
		}
		float end = spans[spans.length - 1];
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP
				| 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, time, 300 - end / 2, 300 + end / 2));
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, time, 300 - end / 2));
	}

	static void swipe(Activity activity, float fromX, float toX) {
		// Down at fromX, moved to toX at 50 ms, lifted there at 100 ms, all at y=100.
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, fromX));
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, toX));
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, toX));
	}

	/** A touch screen event at y=100, one pointer for each x given. */
	static MotionEvent touch(int action, long time, float... xs) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 100;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// Down time 0, no meta, button, edge or event flags, precision 1, device 0; the source
		// marks these as touch-screen input.
		return MotionEvent.obtain(0, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0,
				0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	static void offline(Activity activity) {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
					NetworkInfo.State.DISCONNECTED));
		}
	}

	/** No mobile network at all, as on a wifi-only device, and wifi connected. */
	static void wifiOnly(Activity activity) {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Top-left pixel of the decoded drawable; tests tell images apart by this pixel alone.
	 */
	static int pixel(int drawable) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable)
				.getPixel(0, 0);
	}

	static Set<File> uploads() {
		File[] files = WALL.listFiles();
		// listFiles gives null before the folder exists, which counts as an empty wall.
		return new HashSet<File>(files == null ? Arrays.<File>asList() : Arrays.asList(files));
	}

	/** Waits for a picture that was not on the wall before, and decodes it. */
	static Bitmap waitForUpload(Set<File> before) throws Exception {
		// Up to 200 rounds of 50 ms; a new file that does not decode yet, as while it is still
		// being written, is retried next round.
		for (int waited = 0; waited < 10000; waited += 50) {
			for (File file : uploads()) {
				if (!before.contains(file)) {
					byte[] data = Files.readAllBytes(file.toPath());
					Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
					if (picture != null) {
						return picture;
					}
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no upload");
	}
}
