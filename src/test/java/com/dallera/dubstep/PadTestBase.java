/*
 * Base for every test class: the Robolectric runner, a per-test rule for media lengths, and static
 * helpers that build activities, step the main looper, and read LauncMain's state by reflection or
 * through Robolectric shadows. The helpers keep no state of their own, so tests combine them
 * freely.
 */
package com.dallera.dubstep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the host's part of playback, the pad, and reads of its state. */
@RunWith(RobolectricTestRunner.class)
public abstract class PadTestBase {
	/** Every source lasts this long, as a device's decoder would tell. */
	static final int DURATION = 3000;

	@Before
	public void tellDurations() {
		ShadowMediaPlayer.setMediaInfoProvider(
				dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
	}

	/** What the launcher starts: the manifest's MAIN/LAUNCHER activity. */
	static Intent launchIntent() {
		Context context = RuntimeEnvironment.getApplication();
		// Returns null when the manifest names no launcher activity, and callers would then fail
		// on getComponent.
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	/** The list that an activity builds in code as its whole screen. */
	static ListView listOf(Activity activity) {
		// android.R.id.content is the frame that setContentView fills, so its first child is the
		// list the activity set.
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static LauncMain openPad() {
		// setup carries the activity through create, start and resume and makes it visible before
		// it is returned.
		return Robolectric.buildActivity(LauncMain.class).setup().get();
	}

	static void idle(long milliseconds) {
		// The main looper is paused under Robolectric, so posted and delayed work runs only as
		// this moves the clock forward; idle(0) runs just what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	/** A field of the app's own, private or static (owner is then the class). */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		// getDeclaredField looks only at the exact class, not its superclasses, and throws
		// NoSuchFieldException when the name is gone.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		// A static field is read with a null receiver.
		return (T) field.get(owner instanceof Class ? null : owner);
	}

	/** An id of R by its name, e.g. id(R.id.class, "toggleButton7"). */
	static int id(Class<?> rClass, String name) throws Exception {
		return rClass.getField(name).getInt(null);
	}

	static int background(View view) {
		// The resource id the background drawable was made from, so a test can compare it against
		// R.drawable values.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static boolean plays(MediaPlayer player, String source) {
		// Both checks are needed: a paused player still holds the same source.
		return player.isPlaying() && shadowOf(player).getDataSource()
				.equals(DataSource.toDataSource(source));
	}

	static String raw(int resId) {
		// The package name is written out, so it must match the app's for these URIs to equal the
		// sources the app sets.
		return "android.resource://com.dallera.dubstep/" + resId;
	}
}
