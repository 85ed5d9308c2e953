/*
 * Covers the microphone recorder on the pad and the recordings list it feeds. A start click must
 * make a MediaRecorder on the MIC writing Rec_ plus digits .mp3 in SoundRecorder under external
 * storage, and swap the start, stop and play buttons; stop releases it and shows play, which
 * toggles the recorded file through mPlayer. A failure to write must leave every field and button
 * as before.
 */
package com.dallera.dubstep;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecorderTest extends PadTestBase {
	private static int image(View view) {
		// Play shows its state through an ImageView's image, not its background, so this reads the
		// image's resource id.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aRecordingIsMadeFromTheMicrophoneAndPlayedBack() throws Exception {
		LauncMain pad = openPad();
		View stop = pad.findViewById(R.id.btn_stop_recorder);
		View play = pad.findViewById(R.id.play_RecordedSound);
		pad.findViewById(R.id.btn_start_recorder).performClick();
		MediaRecorder recorder = field(pad, "mRecorder");
		ShadowMediaRecorder shadow = shadowOf(recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
		// The recorder must be recording from the microphone before any button is checked.
		assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
		File folder = new File(Environment.getExternalStorageDirectory(), "SoundRecorder");
		// Starting a recording creates the folder when it is missing.
		assertTrue(folder.isDirectory());
		String output = shadow.getOutputPath();
		// The name is the folder path, "/Rec_", digits and ".mp3"; the dot is escaped so it
		// matches only a dot.
		assertTrue(output, output.matches(folder.getPath() + "/Rec_\\d+\\.mp3"));
		assertEquals(View.VISIBLE, stop.getVisibility());
		// While recording, stop shows and play hides; stopping swaps them back.
		assertEquals(View.GONE, play.getVisibility());

		stop.performClick();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
		assertEquals(View.GONE, stop.getVisibility());
		assertEquals(View.VISIBLE, play.getVisibility());

		play.performClick();
		assertTrue(plays(field(pad, "mPlayer"), output));
		assertEquals(R.drawable.button_pause, image(play));
		// The second click ends playback: the field is cleared, the icon reverts, and no copy of
		// the runnable stays queued on the handler.
		play.performClick();
		assertNull(field(pad, "mPlayer"));
		assertEquals(R.drawable.button_play, image(play));
		assertFalse(((Handler) field(pad, "mHandler")).hasCallbacks(field(pad, "runnable")));
	}

	/** A device's recorder opens its output file in prepare(), and throws when it cannot. */
	@Implements(MediaRecorder.class)
	public static class ShadowFileRecorder extends ShadowMediaRecorder {
		@Implementation
		protected void prepare() {
			// Opening a FileOutputStream creates the file, or throws when a parent is not a
			// directory, as in the test below.
			try {
				new FileOutputStream(getOutputPath()).close();
			} catch (IOException e) {
				// IOException is checked and prepare declares none; the cast in rethrow is erased,
				// so the checked exception leaves unwrapped.
				ShadowFileRecorder.<RuntimeException>rethrow(e);
			}
			// Only after the file opens does the shadow move into its prepared state.
			super.prepare();
		}

		@SuppressWarnings("unchecked")
		private static <E extends Exception> void rethrow(Exception e) throws E {
			throw (E) e;
		}
	}

	@Test
	@Config(shadows = ShadowFileRecorder.class)
	public void aRecordingThatCannotBeWrittenLeavesThePadAsItWas() throws Exception {
		// A plain file named SoundRecorder stops the folder from being made, so opening the output
		// file in prepare throws.
		new File(Environment.getExternalStorageDirectory(), "SoundRecorder").createNewFile();
		LauncMain pad = openPad();
		pad.findViewById(R.id.btn_start_recorder).performClick();
		// The failed start must leave mRecorder and fileName null and the start button showing, as
		// if never clicked.
		assertNull(field(pad, "mRecorder"));
		assertNull(field(pad, "fileName"));
		assertEquals(View.VISIBLE, pad.findViewById(R.id.btn_start_recorder).getVisibility());
		assertEquals(View.GONE, pad.findViewById(R.id.btn_stop_recorder).getVisibility());
	}

	@Test
	public void aStoppedRecordingPlaysOnFromWhereItStopped() throws Exception {
		LauncMain pad = openPad();
		pad.findViewById(R.id.btn_start_recorder).performClick();
		pad.findViewById(R.id.btn_stop_recorder).performClick();
		View play = pad.findViewById(R.id.play_RecordedSound);
		play.performClick();
		MediaPlayer first = field(pad, "mPlayer");
		// After 1000 ms of play the second click pauses; the player it ran on must be released,
		// not merely paused.
		idle(1000);
		play.performClick();
		assertEquals(State.END, shadowOf(first).getState());

		// The third click builds a new player; idle(0) runs anything already due on the main
		// looper before the player is read.
		play.performClick();
		idle(0);
		MediaPlayer again = field(pad, "mPlayer");
		assertTrue(again.isPlaying());
		// It must resume near the 1000 ms mark, not from 0.
		assertTrue(again.getCurrentPosition() >= 900);
		// 1000 ms played plus 2500 passes the 3000 ms length, so the track completes: the icon
		// goes back to play and the player is released.
		idle(2500);
		assertEquals(R.drawable.button_play, image(play));
		assertEquals(State.END, shadowOf(again).getState());
		play.performClick();
		idle(0);
		MediaPlayer replay = field(pad, "mPlayer");
		assertTrue(replay.isPlaying());
		// After a completed play the next one starts from 0.
		assertEquals(0, replay.getCurrentPosition());
	}

	@Test
	public void theRecordingsListPlaysThePickedRecording() throws Exception {
		// Two empty recordings in the folder; the list shows them sorted, so position 1 is
		// Rec_2000.mp3.
		File folder = new File(Environment.getExternalStorageDirectory(), "SoundRecorder");
		folder.mkdirs();
		new File(folder, "Rec_1000.mp3").createNewFile();
		new File(folder, "Rec_2000.mp3").createNewFile();
		LauncMain pad = openPad();
		// The list button on the pad must open MainRecList, which is then built from the very
		// intent the pad fired.
		pad.findViewById(R.id.record_menu_list).performClick();
		Intent started = shadowOf(pad).getNextStartedActivity();
		assertEquals(MainRecList.class.getName(), started.getComponent().getClassName());

		MainRecList recordings = Robolectric.buildActivity(MainRecList.class, started).setup()
				.get();
		ListView list = listOf(recordings);
		assertEquals(2, list.getCount());
		list.performItemClick(null, 1, 1);
		assertTrue(plays(field(recordings, "player"), new File(folder, "Rec_2000.mp3").getPath()));
	}
}
