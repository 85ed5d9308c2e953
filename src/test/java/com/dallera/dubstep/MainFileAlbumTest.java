/*
 * Checks the tag reader against the bundled raw track and against built streams, including that
 * the stream is closed on both the found and the not-found paths.
 */
package com.dallera.dubstep;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainFileAlbumTest extends PadTestBase {
	/** A stream that tells whether it was closed. */
	private static class Track extends ByteArrayInputStream {
		/**
		 * Set by close, which does not call super; closing a ByteArrayInputStream has no effect
		 * anyway.
		 */
		boolean closed;

		Track(byte[] bytes) {
			super(bytes);
		}

		@Override
		public void close() throws IOException {
			closed = true;
		}
	}

	private static byte[] mp3(String tag) {
		// 1000 zero bytes come before the 128-byte tag block; the given text is copied to the
		// block's start at offset 1000, and the rest stays zero.
		byte[] bytes = new byte[1000 + 128];
		byte[] text = tag.getBytes();
		System.arraycopy(text, 0, bytes, 1000, text.length);
		return bytes;
	}

	@Test
	public void theBundledTrackCarriesItsName() throws Exception {
		assertEquals("Dubstep Pad", new MainFileAlbum().getMainFileAlbum(RuntimeEnvironment
				.getApplication().getResources().openRawResourceFd(R.raw.play_music)
				.createInputStream()));
	}

	@Test
	public void theTitleIsReadFromTheTagWithoutItsPadding() throws Exception {
		Track tagged = new Track(mp3("TAGDrop it  \0\0\0"));
		assertEquals("Drop it", new MainFileAlbum().getMainFileAlbum(tagged));
		assertTrue(tagged.closed);
		byte[] full = mp3("TAG");
		// Fills all 30 title bytes, 1003 to 1032, so there is no padding to trim and the full
		// width comes back.
		Arrays.fill(full, 1003, 1033, (byte) 'x');
		assertEquals("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx",
				new MainFileAlbum().getMainFileAlbum(new Track(full)));
	}

	@Test
	public void aStreamWithoutATagHasNoName() throws Exception {
		Track untagged = new Track(mp3("ID3"));
		assertNull(new MainFileAlbum().getMainFileAlbum(untagged));
		assertTrue(untagged.closed);
		// Three bytes cannot hold a 128-byte tag even though they spell the marker.
		assertNull(new MainFileAlbum().getMainFileAlbum(new Track("TAG".getBytes())));
	}
}
