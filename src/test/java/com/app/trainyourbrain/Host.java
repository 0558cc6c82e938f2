package com.app.trainyourbrain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part for the tests: media for Robolectric's MediaPlayer, and the activity manager. */
final class Host {
	private Host() {}

	/** An hour a piece: Robolectric's MediaPlayer doubles its queued events at each loop of looping media. */
	static void Media() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
	}

	/** Launches the activity that from started last, checking that it is of class cls. */
	static <T extends Activity> ActivityController<T> Next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup();
	}

	static GLCanvas Canvas(MainGameActivity Board) {
		return (GLCanvas) ((ViewGroup) Board.findViewById(android.R.id.content)).getChildAt(0);
	}

	static Object Read(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
