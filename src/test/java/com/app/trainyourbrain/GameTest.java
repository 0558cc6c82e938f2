/*
 * Drives the game screen as a player would, with no render thread of its own. Start opens
 * MainGameActivity through the menu and advances it by hand: each frame runs
 * ShadowGLSurfaceView.Frame and then idles the main looper. Start then reads Game's shuffled piece
 * list by reflection, so Pair(k) can tap the two cells of the k-th pair. Tap turns a board
 * position into screen coordinates. The tests then check Game's counters, bonus state and camera
 * angle, and the activity's pause, back and finish behaviour.
 */
package com.app.trainyourbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;

import glstub.ShadowGLSurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game screen, started from the menu's buttons, its frames drawn through the GL stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private ActivityController<MainGameActivity> Controller;
	private MainGameActivity Board;
	private GLCanvas Canvas;
	private ShadowGLSurfaceView Surface;
	private Game Gme;
	private List<Integer> Mixed;

	/** Starts the board of the menu's button, waits until its pieces lie face down and reads its pairs. */
	private void Start(int Button) {
		Host.Media();
		MainActivity Menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		Menu.findViewById(Button).performClick();
		Controller = Host.Next(Menu, MainGameActivity.class);
		Board = Controller.get();
		Canvas = Host.Canvas(Board);
		Surface = Shadow.extract(Canvas);
		Gme = Canvas.Rend.Gme;
		// Sixty frames after Started give the pieces time to turn face down before the first
		// touch.
		Until(() -> Gme.Started, 600);
		Frames(60);
		// The list is copied so the order read here stays fixed for the whole test.
		Mixed = new ArrayList<>((List<Integer>) Host.Read(Gme, "MixedPieces"));
	}

	private void Frames(int Count) {
		for (int i = 0; i < Count; i++) {
			Surface.Frame();
			// Idling after each frame runs work posted to the main thread, such as activity
			// starts, in step with the drawing.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void Until(BooleanSupplier Done, int Most) {
		// The condition is checked before each frame, so one that already holds costs no frames;
		// the assertion fails the test once Most frames have passed.
		for (int i = 0; !Done.getAsBoolean(); i++) {
			assertTrue("not reached in " + Most + " frames", i < Most);
			Frames(1);
		}
	}

	private void Touch(float X, float Y) {
		// Only an up event is sent; the 60 frames after it give the touched piece time to finish
		// turning.
		Canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, X, Y, 0));
		Frames(60);
	}

	/** Touches the centre of a piece's cell, as GLRenderer.WoodTouched maps the screen. */
	private void Tap(int Pos) {
		int Side = Gme.Level * 2;
		float Width = (1 == Gme.Level) ? 1.7f : ((2 == Gme.Level) ? 1.8f : 1.92f);
		float Cell = Width / Side;
		// Rows grow downward here, the reverse of Wood.SetLevel, because screen y grows downward.
		// Example: at level 1 Side is 2, Width 1.7 and Cell 0.85, so Pos 3 gives XX = -0.85 + 0.85
		// * 1.5 = 0.425 and YY = 0.425.
		float XX = -Width / 2 + Cell * (Pos % Side + 0.5f), YY = -Width / 2 + Cell * (Pos / Side + 0.5f);
		// X maps -1..1 across the width. Y is scaled by the width and centred on half the height:
		// on 480 by 800, XX = YY = 0.425 gives (342, 502).
		Touch((XX + 1) * Canvas.getWidth() / 2, (YY * Canvas.getWidth() + Canvas.getHeight()) / 2);
	}

	private void Pair(int k) {
		// Entries 2k and 2k+1 of the shuffled list hold one pair, so tapping them in turn matches
		// it.
		Tap(Mixed.get(2 * k));
		Tap(Mixed.get(2 * k + 1));
	}

	/** Touches the bonus card that carries the number Order (0 for 1). */
	private void Card(int Order) {
		int i = 0;
		while (Gme.Bon[i].Pos != Order) i++;
		// Five cards sit in a row along the bottom edge, each a fifth of the width, with slot 0 at
		// the right: slot 0 is touched at 0.9 of the width and slot 4 at 0.1. The touch is two
		// pixels above the bottom edge.
		Canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
				(4 - i + 0.5f) * 0.2f * Canvas.getWidth(), Canvas.getHeight() - 2, 0));
		Frames(1);
	}

	/** Matches MaxBonus pairs from the k-th on and plays the bonus round in order. */
	private void EarnBonus(int k) {
		for (int i = 0; i < Gme.MaxBonus; i++) Pair(k + i);
		// AllowTouch1 marks the moment the bonus cards accept touches.
		Until(() -> Gme.AllowTouch1, 600);
		for (int Order = 0; Order < 5; Order++) Card(Order);
	}

	@Test
	public void BoardShowsThenHidesAndKeepsOnlyEqualPairsUp() {
		Start(R.id.imageButton1);
		assertTrue(Gme.AllowTouch);
		// Entries 0 and 2 belong to different pairs, so this is a mismatch that adds one fail.
		Tap(Mixed.get(0));
		Tap(Mixed.get(2));
		assertEquals(1, Gme.Fail);
		assertEquals(1, Gme.FailForLevel);
		assertFalse(Gme.Piece[Mixed.get(2)].IsHideFinished());
		// Both pieces must have turned back before pair 0 is tapped, or they would still be
		// turning.
		Until(() -> Gme.Piece[Mixed.get(0)].IsHideFinished() && Gme.Piece[Mixed.get(2)].IsHideFinished(), 200);
		Pair(0);
		assertEquals(1, Gme.Win);
		assertTrue(Gme.Piece[Mixed.get(0)].Matched && Gme.Piece[Mixed.get(1)].Matched);
	}

	@Test
	public void LastPairOfTheFirstBoardBringsTheNext() {
		Start(R.id.imageButton1);
		// Level 1 is a 2 by 2 board with two pairs, so matching both ends it; level 2 has 4 by 4
		// pieces.
		Pair(0);
		Pair(1);
		Until(() -> 2 == Gme.Level, 300);
		assertEquals(2, Gme.RealLevel);
		assertEquals(16, Gme.Piece.length);
	}

	@Test
	public void TimeOutTicksEndsTheGameAndShowsTheResults() {
		Start(R.id.imageButton1);
		SoundPool Sound = (SoundPool) Host.Read(Gme.Sounds, "Sound");
		// Up to 1200 frames of 16 ms each, about 19 seconds on Robolectric's clock.
		Until(() -> Board.isFinishing(), 1200);
		assertTrue(shadowOf(Sound).wasResourcePlayed(R.raw.tick));
		Host.Next(Board, ResultView.class);
		assertEquals(0, Game.Scores[0].GetDone());
		assertEquals(15, Game.Scores[0].GetTimeDone());
	}

	@Test
	public void NineHundredNinetyNineFailsEndTheGame() {
		Start(R.id.imageButton1);
		// One more mismatch brings the count to 999.
		Gme.Fail = 998;
		Tap(Mixed.get(0));
		Tap(Mixed.get(2));
		assertEquals(10, Gme.RealLevel);
		Until(() -> Board.isFinishing(), 300);
		Host.Next(Board, ResultView.class);
		assertEquals(0, Game.Scores[0].GetDone());
	}

	@Test
	public void BonusRoundInOrderEarnsABonusAndAWrongCardEndsIt() {
		Start(R.id.imageButton2);
		EarnBonus(0);
		assertEquals(1, Gme.BonusesCounter);
		assertTrue(Gme.AllowTouch);
		Until(() -> 0 == Gme.CountToBonus, 600);
		// Pairs 0 to 2 were matched above, so the next matches start at pair 3.
		for (int i = 3; i < 6; i++) Pair(i);
		Until(() -> Gme.AllowTouch1, 600);
		// Card 1 touched first is out of order, which ends the round without a bonus.
		Card(1);
		assertEquals(-1, Bonus.OrderClick);
		assertEquals(1, Gme.BonusesCounter);
		assertTrue(Gme.AllowTouch);
	}

	@Test
	public void SpendingABonusTurnsTheCameraOnce() {
		Start(R.id.imageButton2);
		EarnBonus(0);
		Until(() -> Gme.IsBottomSet(), 600);
		// Touches the rightmost slot of the bottom row, which spends the bonus.
		Touch(0.9f * Canvas.getWidth(), Canvas.getHeight() - 2);
		assertEquals(0, Gme.BonusesCounter);
		assertFalse(Gme.AllowTouch);
		// The camera starts at a full turn and must be back at 0 by the time touch is allowed
		// again.
		assertEquals(2f * (float) Math.PI, (float) Host.Read(Canvas.Rend, "Angle"), 0f);
		Until(() -> Gme.AllowTouch, 1500);
		assertEquals(0f, (float) Host.Read(Canvas.Rend, "Angle"), 0f);
	}

	@Test
	public void PauseStopsMusicAndTouchAndResumeBringsThemBack() {
		Start(R.id.imageButton1);
		assertTrue(Gme.Sounds.MP.isPlaying());
		Controller.pause();
		assertFalse(Gme.Sounds.MP.isPlaying());
		assertFalse(Gme.AllowTouch);
		Controller.resume();
		assertTrue(Gme.Sounds.MP.isPlaying());
		assertTrue(Gme.AllowTouch);
	}

	@Test
	public void BackAsksAndYesReleasesTheAudioAndCloses() {
		Start(R.id.imageButton1);
		Board.onBackPressed();
		AlertDialog Ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to finish the game?", shadowOf(Ask).getMessage().toString());
		// The negative button keeps the game running; the positive one below finishes it and
		// returns the media player to IDLE.
		Ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Frames(1);
		assertFalse(Ask.isShowing());
		assertFalse(Board.isFinishing());
		Board.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Board.isFinishing());
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(Gme.Sounds.MP).getState());
	}
}
