/*
 * Exercises the pad grid: loop toggles, held vocal buttons and the stop-all button, each checked
 * through the player kept in LauncMain's fields and through the button's drawable. Loop players
 * are instance fields named mp plus the pad number and are cleared on stop; vocal players are
 * static fields, read with LauncMain.class as owner. A test takes each player before the action
 * that ends it, then checks that object's state.
 */
package com.dallera.dubstep;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PadsTest extends PadTestBase {
	/**
	 * The numbers of pads that hold a looping track; 16 to 25 and 36 to 45 are not among them.
	 */
	private static final int[] LOOPS = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 26, 27,
			28, 29, 30, 31, 32, 33, 34, 35, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59,
			60 };

	private static ToggleButton toggle(LauncMain pad, int n) throws Exception {
		return pad.findViewById(id(R.id.class, "toggleButton" + n));
	}

	private static void touch(View view, int action) {
		// Both event times are now and the point is 0,0, so only the action differs between calls.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
	}

	@Test
	public void eachLoopPadPlaysItsOwnLoopWhileChecked() throws Exception {
		LauncMain pad = openPad();
		for (int n : LOOPS) {
			ToggleButton toggle = toggle(pad, n);
			// The drawable before the first click, to check that the second click restores it.
			int idle = background(toggle);
			toggle.performClick();
			MediaPlayer player = field(pad, "mp" + n);
			// Each pad must play the raw loop with its own number, e.g. pad 26 plays loop_26, keep
			// it looping, and run the pad's frame animation.
			assertTrue("loop " + n, plays(player, raw(id(R.raw.class, "loop_" + n))));
			assertTrue(player.isLooping());
			assertTrue(((AnimationDrawable) toggle.getBackground()).isRunning());

			// The second click releases the player, clears the field and brings back the pad's
			// idle drawable.
			toggle.performClick();
			assertNull(field(pad, "mp" + n));
			assertEquals(State.END, shadowOf(player).getState());
			assertEquals(idle, background(toggle));
		}
	}

	@Test
	public void eachVocalPadPlaysItsOwnVocalWhileHeld() throws Exception {
		LauncMain pad = openPad();
		// All ten vocal buttons share this one animation on imageView_a, started on press and
		// stopped on release.
		AnimationDrawable vocalAnimation = (AnimationDrawable) pad.findViewById(R.id.imageView_a)
				.getBackground();
		for (int n = 1; n <= 10; n++) {
			View button = pad.findViewById(id(R.id.class, "button_vocal_a_" + n));
			int idle = background(button);
			touch(button, MotionEvent.ACTION_DOWN);
			MediaPlayer player = field(LauncMain.class, "vocal_mp_a_" + n);
			assertTrue("vocal " + n, plays(player, raw(id(R.raw.class, "vocal_" + n))));
			assertTrue(player.isLooping());
			assertTrue(vocalAnimation.isRunning());
			assertTrue(idle != background(button));

			touch(button, MotionEvent.ACTION_UP);
			assertEquals(State.END, shadowOf(player).getState());
			assertFalse(vocalAnimation.isRunning());
			assertEquals(idle, background(button));
		}
	}

	@Test
	public void aVocalPadPressedAgainStartsAFreshPlayer() throws Exception {
		LauncMain pad = openPad();
		View button = pad.findViewById(R.id.button_vocal_a_2);
		touch(button, MotionEvent.ACTION_DOWN);
		MediaPlayer held = field(LauncMain.class, "vocal_mp_a_2");
		// A second press with no release between must release the held player and start another,
		// so two never play at once.
		touch(button, MotionEvent.ACTION_DOWN);
		MediaPlayer again = field(LauncMain.class, "vocal_mp_a_2");
		assertEquals(State.END, shadowOf(held).getState());
		assertTrue(again.isPlaying());

		touch(button, MotionEvent.ACTION_UP);
		// After a release, a press still builds a new player rather than reusing the old one.
		touch(button, MotionEvent.ACTION_DOWN);
		MediaPlayer afterRelease = field(LauncMain.class, "vocal_mp_a_2");
		assertNotSame(again, afterRelease);
		assertTrue(afterRelease.isPlaying());
	}

	@Test
	public void stopAllStopsThePlayingLoopsAndUnchecksTheirPads() throws Exception {
		LauncMain pad = openPad();
		int[] on = { 1, 26, 60 };
		// Idle drawables differ by pad: 1 and 60 rest green, 26 blue, and stop all must restore
		// each pad's own.
		int[] idle = { R.drawable.bttn_green_n, R.drawable.bttn_blue_n, R.drawable.bttn_green_n };
		MediaPlayer[] players = new MediaPlayer[on.length];
		for (int i = 0; i < on.length; i++) {
			// setChecked fires the same listener a click does, so the loop starts and its player
			// can be kept.
			toggle(pad, on[i]).setChecked(true);
			players[i] = field(pad, "mp" + on[i]);
		}

		pad.findViewById(R.id.buttton_stopall_id).performClick();

		for (int i = 0; i < on.length; i++) {
			assertFalse(toggle(pad, on[i]).isChecked());
			assertNull(field(pad, "mp" + on[i]));
			assertEquals(State.END, shadowOf(players[i]).getState());
			assertEquals(idle[i], background(toggle(pad, on[i])));
		}
	}
}
