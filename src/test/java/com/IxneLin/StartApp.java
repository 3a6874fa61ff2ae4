/*
 * Boots the app through its manifest launch intent, waits for the splash to start the next screen,
 * launches that too, and prints each screen's name and the home screen's button labels.
 */
package com.IxneLin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would: the launcher activity, then the screen that the splash
 * starts when its timer ends. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageManager packageManager = app.getPackageManager();
		// The launch intent names the launcher activity's class, which launch reads.
		Activity splash = launch(packageManager.getLaunchIntentForPackage(app.getPackageName()));
		System.out.println("Started " + splash.getClass().getSimpleName());

		Intent next = null;
		// Polls every 100 ms for up to 10 s; if nothing starts, next stays null and the next line
		// throws.
		for (int waited = 0; next == null && waited < 10000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(app).getNextStartedActivity();
		}
		// Resolving sets an explicit class, so launch can read the component.
		next.setClassName(app, packageManager.resolveActivity(next, 0).activityInfo.name);
		Activity home = launch(next);
		System.out.println("Reached " + home.getClass().getSimpleName());
		printButtons(home.getWindow().getDecorView());
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void printButtons(View view) {
		// Buttons are printed depth first in layout order; an ImageButton is not a Button, so it
		// is skipped.
		if (view instanceof Button) {
			System.out.println("Button: " + ((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printButtons(group.getChildAt(i));
			}
		}
	}
}
