/*
 * Pulls a fixed-width text field out of the trailing block of a byte stream and trims its padding;
 * the caller gets null when the block or its three-byte marker is absent.
 */
package com.dallera.dubstep;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a song's name from the ID3v1 tag of an mp3: the last 128 bytes, starting "TAG", with the
 * title in the 30 bytes after it.
 */
public class MainFileAlbum {
	private static final int TAG_SIZE = 128;
	private static final int TITLE_SIZE = 30;

	/**
	 * Returns the title, with trailing NULs and spaces dropped, or null when the stream has no
	 * tag. The stream is closed.
	 */
	public String getMainFileAlbum(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			// Only the tail holds the tag: skip what the stream says lies before it, and read on
			// from there, so a whole track is not copied into memory.
			in.skip(Math.max(0, in.available() - TAG_SIZE));
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
		} finally {
			in.close();
		}
		byte[] data = bytes.toByteArray();
		// For a 1128-byte stream the tag starts at 1000; a stream shorter than 128 bytes gives a
		// negative index and returns null.
		int tag = data.length - TAG_SIZE;
		if (tag < 0 || data[tag] != 'T' || data[tag + 1] != 'A' || data[tag + 2] != 'G') {
			return null;
		}
		// end first points just past the 30 title bytes; for "Drop it  " followed by NULs it walks
		// back to the byte after "t", leaving 7 characters. A title of only NULs or spaces yields
		// an empty string, not null.
		int end = tag + 3 + TITLE_SIZE;
		while (end > tag + 3 && (data[end - 1] == 0 || data[end - 1] == ' ')) {
			end--;
		}
		// ISO-8859-1 maps each byte to one char, so no byte is lost or rejected.
		return new String(data, tag + 3, end - tag - 3, "ISO-8859-1");
	}
}
