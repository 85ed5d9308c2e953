/*
 * Covers the pad's track player: play and pause on playBtn, a seek bar sized to the track's length
 * that follows playback and seeks on drag, and a file picker that lists mp3 files and folders,
 * walks into folders, and plays the pick in place of the bundled track. The storage root is
 * pointed at each test's own folder first, so files a test creates are the ones the picker sees.
 */
package com.dallera.dubstep;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrackTest extends PadTestBase {
	/**
	 * This test's external storage root, where files for the picker are made.
	 */
	private File root;

	/**
	 * LauncMain keeps the storage root it saw when its class loaded; on a device that root never
	 * changes, while Robolectric gives each test its own.
	 */
	@Before
	public void storage() throws Exception {
		root = Environment.getExternalStorageDirectory();
		Field path = LauncMain.class.getDeclaredField("path");
		path.setAccessible(true);
		path.set(null, root.toString());
	}

	private static String row(ListView list, int position) {
		// A row is built fresh with no view to reuse, as the list would build it, to read its
		// text.
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	@Test
	public void playButtonPlaysAndPausesTheTrackAndTheBarFollowsAndSeeks() throws Exception {
		LauncMain pad = openPad();
		MediaPlayer track = field(pad, "mMediaPlayer");
		SeekBar bar = pad.findViewById(R.id.seekBar);
		// The bar's maximum is the track length, 3000 ms from the provider in PadTestBase.
		assertEquals(DURATION, bar.getMax());

		pad.findViewById(R.id.playBtn).performClick();
		assertTrue(plays(track, raw(R.raw.play_music)));
		assertEquals(R.drawable.button_pause, background(pad.findViewById(R.id.playBtn)));
		idle(1000);
		// The bar moves forward as the track plays, not only on drag, so after 1000 ms it has
		// reached at least 750.
		assertTrue(bar.getProgress() >= 750);

		// A user-made change to 2500 seeks the track; 600 ms later it has passed the 3000 ms end
		// and stopped, with the play icon back.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2500, true);
		idle(0);
		assertEquals(2500, track.getCurrentPosition());
		idle(600);
		assertFalse(track.isPlaying());
		assertEquals(R.drawable.button_play, background(pad.findViewById(R.id.playBtn)));

		// Two clicks after completion start it and then pause it again.
		pad.findViewById(R.id.playBtn).performClick();
		pad.findViewById(R.id.playBtn).performClick();
		assertFalse(track.isPlaying());
		assertEquals(R.drawable.button_play, background(pad.findViewById(R.id.playBtn)));
	}

	@Test
	public void aPickedMp3PlaysInPlaceOfTheTrack() throws Exception {
		new File(root, "a.mp3").createNewFile();
		new File(root, "notes.txt").createNewFile();
		File music = new File(root, "Music");
		music.mkdirs();
		File longer = new File(music, "c.mp3");
		longer.createNewFile();
		// Only c.mp3 reports 5000 ms, so the bar's maximum shows which file was loaded.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
				source.equals(DataSource.toDataSource(longer.getPath())) ? 5000 : DURATION, 0));
		LauncMain pad = openPad();
		MediaPlayer track = field(pad, "mMediaPlayer");
		pad.findViewById(R.id.playBtn).performClick();

		pad.findViewById(R.id.openFile).performClick();
		// Opening the picker pauses the playing track first.
		assertFalse(track.isPlaying());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ListView list = field(pad, "fileListView");
		// notes.txt is left out; only the mp3 and the folder are listed, a.mp3 first.
		assertEquals(2, list.getCount());
		assertEquals("a.mp3", row(list, 0));
		assertEquals("Music", row(list, 1));

		// Picking a folder refills the same list with its contents and keeps the dialog open.
		list.performItemClick(null, 1, 1);
		assertTrue(dialog.isShowing());
		assertEquals(1, list.getCount());
		assertEquals("c.mp3", row(list, 0));

		// Picking a file closes the dialog and plays it on the same mMediaPlayer, resizing the bar
		// to 5000.
		list.performItemClick(null, 0, 0);
		assertFalse(dialog.isShowing());
		assertTrue(plays(track, longer.getPath()));
		assertEquals(5000, ((SeekBar) pad.findViewById(R.id.seekBar)).getMax());
		assertEquals(R.drawable.button_pause, background(pad.findViewById(R.id.playBtn)));
	}

	@Test
	public void anEmptyFolderListsNothingAndKeepsThePickerOpen() throws Exception {
		new File(root, "Empty").mkdirs();
		LauncMain pad = openPad();
		pad.findViewById(R.id.openFile).performClick();
		ListView list = field(pad, "fileListView");
		assertEquals("Empty", row(list, 0));

		// An empty folder gives zero rows, and the dialog stays open.
		list.performItemClick(null, 0, 0);
		assertEquals(0, list.getCount());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
