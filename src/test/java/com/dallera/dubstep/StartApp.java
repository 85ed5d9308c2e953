/*
 * Builds whatever class the launcher intent names, so changing the launcher in the manifest needs
 * no change here, and asSubclass fails fast if that class is not an Activity. After one idle pass,
 * the screen's text is walked from the window's decor view down.
 */
package com.dallera.dubstep;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Not a test: the app's start in its host, Robolectric (the README's start command runs it). It
 * starts the activity that the manifest's MAIN/LAUNCHER intent names, as Android would, and
 * prints the text its screen shows. PadTestBase tells Robolectric's MediaPlayer each source's
 * duration, as a device's decoder would.
 */
public class StartApp extends PadTestBase {
	@Test
	public void start() throws Exception {
		Intent launch = launchIntent();
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
				launch).setup().get();
		// Runs work already due on the main looper, so text set by posted work shows in the print.
		idle(0);
		System.out.println("Started " + activity.getClass().getName() + ", its screen shows:");
		print(activity.getWindow().getDecorView());
	}

	/**
	 * Depth first, in child order; a view that is not VISIBLE is skipped with its whole subtree,
	 * and empty texts are not printed.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
