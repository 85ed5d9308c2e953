/*
 * Follows the app's start from the manifest's launcher intent through a theme pick to the pad,
 * then back. Clicking position 1 must set tema to 2, start LauncMain, and give the pad's container
 * the im_bg_3 background; back must close only the pad, leaving the launcher running below.
 */
package com.dallera.dubstep;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends PadTestBase {
	@Test
	public void aThemePickOpensThePadWithThatBackgroundAndBackReturns() {
		Intent launch = launchIntent();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		ListView themes = listOf(launcher);
		assertEquals(5, themes.getCount());

		// performItemClick with a null view still reaches the item listener with position 1.
		themes.performItemClick(null, 1, 1);

		assertEquals(2, MainActivity.tema);
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(LauncMain.class.getName(), started.getComponent().getClassName());
		// The pad is built from the very intent the launcher fired, so anything it carries reaches
		// the pad.
		ActivityController<LauncMain> pad = Robolectric.buildActivity(LauncMain.class, started)
				.setup();
		View container = pad.get().findViewById(R.id.layout_container);
		assertEquals(R.drawable.im_bg_3, background(container));

		pad.get().onBackPressed();
		assertTrue(pad.get().isFinishing());
		assertFalse(launcher.isFinishing());
	}
}
