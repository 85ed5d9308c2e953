/*
 * Reads the folder once, in onCreate, into a sorted list that backs the rows; a recording made
 * later shows only when the screen is built again. At most one MediaPlayer lives at a time: each
 * pick releases the last one first, and onPause releases it so nothing plays behind another
 * screen.
 */
package com.dallera.dubstep;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the recordings that LauncMain writes to SoundRecorder in external storage. A pick plays
 * that recording, stopping the one before.
 */
public class MainRecList extends Activity {
	private List<File> recordings = new ArrayList<File>();
	private MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File[] files = new File(Environment.getExternalStorageDirectory(), "SoundRecorder")
				.listFiles();
		// listFiles returns null when the folder is missing or unreadable, which leaves the list
		// empty.
		if (files != null) {
			// File order compares paths, so Rec_1000.mp3 comes before Rec_2000.mp3.
			Arrays.sort(files);
			recordings.addAll(Arrays.asList(files));
		}
		ListView recListView = new ListView(this);
		recListView.setAdapter(new MainFileAdapter(recordings, this));
		recListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				releasePlayer();
				player = new MediaPlayer();
				try {
					player.setDataSource(recordings.get(position).getPath());
					player.prepare();
					player.start();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		setContentView(recListView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		releasePlayer();
	}

	private void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
