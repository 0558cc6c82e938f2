/*
 * Plays a looping background track through a MediaPlayer and four short effects (tap, mistake,
 * timer tick, bonus) through a SoundPool. Each Play method posts a prepared Runnable to a Handler
 * bound to the looper of the thread that built the object, so the sound starts on that thread
 * whatever thread calls it. ClearMemory stops the music and unloads and releases the pool.
 */
package com.app.trainyourbrain;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;

public class Audio {
	public	MediaPlayer		MP;
	private SoundPool		Sound;
	private int				Tap, Mistake, TimerCount, Bonus;
	private Handler			Hnd;
	private Runnable		RunTap, RunMistake, RunTimerCount, RunBonus;

	public Audio (Context context) {
		MP = MediaPlayer.create(context, R.raw.backgroundmusic);
		MP.setLooping(true);
	    // At most 5 effects sound at once; further plays compete by priority.
	    Sound = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// load returns the sound ID that play uses and loads in the background, so a play issued
		// before loading ends can stay silent.
		Tap = Sound.load(context, R.raw.tap, 1);
		Mistake = Sound.load(context, R.raw.buzz, 1);
		TimerCount = Sound.load(context, R.raw.tick, 1);
		Bonus = Sound.load(context, R.raw.yeah, 1);
		// Needs a Looper on the constructing thread.
		Hnd = new Handler();
		RunTap = new Runnable() {
			@Override
			public void run() {
				// Left and right volume 0.2, priority 1, loop 0 (once), rate 1 (normal speed); the
				// other effects differ only in volume.
				Sound.play(Tap, 0.2f, 0.2f, 1, 0, 1);
			}
		};
		RunMistake = new Runnable() {
			@Override
			public void run() {
				Sound.play(Mistake, 0.7f, 0.7f, 1, 0, 1);
			}
		};
		RunTimerCount = new Runnable() {
			@Override
			public void run() {
				Sound.play(TimerCount, 0.5f, 0.5f, 1, 0, 1);
			}
		};
		RunBonus = new Runnable() {
			@Override
			public void run() {
				Sound.play(Bonus, 0.7f, 0.7f, 1, 0, 1);
			}
		};
	}
	
	public void PlayTap() {
		Hnd.post(RunTap);
	}

	public void PlayMistake() {
		Hnd.post(RunMistake);
	}
	
	public void PlayTimerCount() {
		Hnd.post(RunTimerCount);
	}
	
	public void PlayBonus() {
		Hnd.post(RunBonus);
	}

	public void ClearMemory() {
		MP.stop();
		MP.reset();
		Sound.stop(Tap);
		Sound.stop(Mistake);
		Sound.stop(TimerCount);
		Sound.stop(Bonus);
		Sound.unload(Tap);
		Sound.unload(Mistake);
		Sound.unload(TimerCount);	
		Sound.unload(Bonus);
		Sound.release();
	}
}
