/*
 * Drives the pad activity under Robolectric through its countdown, volume controls, permission
 * prompts and back handling, moving the main looper clock by hand with idle. Private fields of
 * LauncMain are read by name through field, so renaming mp30 or mRecorder there breaks these tests
 * with a NoSuchFieldException. Each test builds a fresh activity; only the back test grants the
 * permissions before opening.
 */
package com.dallera.dubstep;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LauncMainTest extends PadTestBase {
	/**
	 * The three permissions the pad asks for together after a partial answer.
	 */
	private static final String[] ALL_THREE = { Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
	private static final int GRANTED = PackageManager.PERMISSION_GRANTED;

	private static String timer(LauncMain pad) {
		return ((TextView) pad.findViewById(R.id.timer)).getText().toString();
	}

	@Test
	public void theCountdownShowsThreeTwoOneThenGoesBlank() {
		LauncMain pad = openPad();
		idle(50);
		assertEquals(" 3", timer(pad));
		idle(1000);
		assertEquals(" 2", timer(pad));
		idle(1000);
		assertEquals(" 1", timer(pad));
		idle(1000);
		assertEquals(" ", timer(pad));
	}

	@Test
	public void aPausedCountdownGoesOnFromTheTimeLeft() {
		ActivityController<LauncMain> controller = Robolectric.buildActivity(LauncMain.class)
				.setup();
		idle(1500);
		controller.pause();
		idle(5000);
		assertEquals(" 2", timer(controller.get()));
		controller.resume();
		idle(1000);
		assertEquals(" 1", timer(controller.get()));
		idle(600);
		assertEquals(" ", timer(controller.get()));
	}

	@Test
	public void withNoInterstitialLoadedTheCountdownStartsAndTheBannerLivesWithThePad() {
		ActivityController<LauncMain> controller = Robolectric.buildActivity(LauncMain.class)
				.setup();
		assertTrue(controller.get().findViewById(R.id.adView) instanceof AdView);
		idle(50);
		assertEquals(" 3", timer(controller.get()));
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void theVolumeBarButtonsAndKeysSetTheMusicVolume() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		LauncMain pad = openPad();
		SeekBar volume = pad.findViewById(R.id.seskontrol_id);
		assertEquals(5, volume.getProgress());

		pad.findViewById(R.id.button_art).performClick();
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(7, volume.getProgress());
		pad.findViewById(R.id.button_azalt).performClick();
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		assertTrue(pad.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		pad.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(5, volume.getProgress());

		shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 11, true);
		assertEquals(11, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void openingAsksForTheMicrophoneWithAToastAfterADenial() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
		LauncMain pad = openPad();
		PermissionsRequest request = shadowOf(pad).getLastRequestedPermission();
		assertArrayEquals(new String[] { Manifest.permission.RECORD_AUDIO },
				request.requestedPermissions);
		assertEquals("App required access to audio", ShadowToast.getTextOfLatestToast());
	}

	/** Answers the pending permission request, as the system does. */
	private static void answer(LauncMain pad, int requestCode, String[] permissions, int... results) {
		// The names and results go in the extras the platform uses to carry a permission answer,
		// so the activity receives them as its permission result.
		Intent data = new Intent()
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
		shadowOf(pad).internalCallDispatchActivityResult("@android:requestPermissions:",
				requestCode, Activity.RESULT_OK, data);
	}

	@Test
	public void anAnswerShortOfAllThreeGrantsAsksForAllThreeOnce() {
		LauncMain pad = openPad();
		answer(pad, 123, new String[] { Manifest.permission.RECORD_AUDIO }, GRANTED);
		PermissionsRequest again = shadowOf(pad).getLastRequestedPermission();
		assertArrayEquals(ALL_THREE, again.requestedPermissions);
		assertEquals(123, again.requestCode);

		answer(pad, 123, ALL_THREE, GRANTED, PackageManager.PERMISSION_DENIED, GRANTED);
		assertSame(again, shadowOf(pad).getLastRequestedPermission());
	}

	@Test
	public void anAnswerUnderAnotherRequestCodeIsLeftAlone() {
		LauncMain pad = openPad();
		PermissionsRequest first = shadowOf(pad).getLastRequestedPermission();
		answer(pad, 7, new String[] { Manifest.permission.RECORD_AUDIO }, GRANTED);
		assertSame(first, shadowOf(pad).getLastRequestedPermission());
	}

	@Test
	public void backStopsTheRecorderAndEveryLoopAndClosesThePad() throws Exception {
		// Granted up front, so opening asks nothing and the assertNull below holds.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL_THREE);
		LauncMain pad = openPad();
		assertNull(shadowOf(pad).getLastRequestedPermission());
		((ToggleButton) pad.findViewById(R.id.toggleButton30)).setChecked(true);
		// The player is taken before back, since back clears the field and only the object itself
		// can show it was released.
		MediaPlayer loop = field(pad, "mp30");
		pad.findViewById(R.id.btn_start_recorder).performClick();
		ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field(pad, "mRecorder"));

		pad.onBackPressed();

		// Back must finish the activity and release both the loop (END state, field null) and the
		// recording in progress.
		assertTrue(pad.isFinishing());
		assertNull(field(pad, "mp30"));
		assertEquals(State.END, shadowOf(loop).getState());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
	}
}
