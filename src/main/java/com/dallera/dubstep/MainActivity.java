/*
 * Builds its only view, a list of five fixed labels, in code with no layout, and hands the pick on
 * through a static field rather than through the intent it starts.
 */
package com.dallera.dubstep;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher screen: one row a theme. A pick sets tema, which LauncMain reads for its
 * background, and opens the pad.
 */
public class MainActivity extends Activity {
	/**
	 * Static, so it outlives this activity and is read from another; it stays 0 until the first
	 * pick, then holds 1 to 5.
	 */
	public static int tema;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView themeListView = new ListView(this);
		themeListView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, new String[] { "Theme 1",
						"Theme 2", "Theme 3", "Theme 4", "Theme 5" }));
		themeListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Positions start at 0, so the second row, "Theme 2", gives 2.
				tema = position + 1;
				startActivity(new Intent(MainActivity.this, LauncMain.class));
			}
		});
		setContentView(themeListView);
	}
}
