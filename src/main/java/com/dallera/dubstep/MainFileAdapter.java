/*
 * Adapts a caller's list of File objects to one text row per entry, showing only the last name
 * element and never the full path.
 */
package com.dallera.dubstep;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * Rows of file and folder names. It keeps the list it is handed, so a caller that refills that
 * list and calls notifyDataSetChanged sees the rows follow.
 */
public class MainFileAdapter extends BaseAdapter {
	private List<File> files;
	private Context context;

	public MainFileAdapter(List<File> files, Context context) {
		this.files = files;
		this.context = context;
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is cast straight to TextView, which holds because this adapter only makes
		// TextViews; padding is set once, on creation, and kept on reuse.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(context);
			row.setPadding(10, 20, 10, 20);
		}
		row.setText(files.get(position).getName());
		return row;
	}
}
