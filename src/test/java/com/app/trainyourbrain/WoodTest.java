package com.app.trainyourbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import glstub.ShadowGLSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One piece as Game builds it, drawn frame by frame at a steady half frame time of 8. */
@RunWith(RobolectricTestRunner.class)
public class WoodTest {
	private Wood Piece;

	@Before
	public void SetUp() {
		Piece = new Wood(7, 99, 3);
		Piece.SetLevel(2);
	}

	private boolean Frames(int Count, long mSec, int Win) {
		boolean Done = false;
		for (int i = 0; i < Count; i++) {
			Done = Piece.Displaying(ShadowGLSurfaceView.GL, mSec, 8f, Win, null, null, null, null, null);
		}
		return Done;
	}

	@Test
	public void RotateTurnsOnlyAPieceAtRestAndNotMatched() {
		assertEquals(7, Piece.Rotate(180));
		assertEquals(-1, Piece.Rotate(180));
		Frames(40, 0, 1);
		assertEquals(7, Piece.Rotate(180));
		Frames(40, 0, 1);
		Piece.Matched = true;
		assertEquals(-1, Piece.Rotate(180));
	}

	@Test
	public void HiddenPieceStaysUpAMomentThenTurnsBack() {
		Piece.HideWood();
		assertFalse(Piece.IsHideFinished());
		Frames(100, 1000, 1);
		assertFalse(Piece.IsHideFinished());
		Frames(10, 1600, 1);
		assertFalse(Piece.IsHideFinished());
		Frames(40, 1600, 1);
		assertTrue(Piece.IsHideFinished());
		// It lies face down now: the end of the level has to turn it up first.
		assertFalse(Frames(1, 1600, 0));
	}

	@Test
	public void EndOfLevelTurnsAFaceDownPieceUp() {
		assertTrue(Frames(1, 0, 0));
		Piece.Rotate(180);
		assertFalse(Frames(40, 0, 1));
		assertFalse(Frames(1, 0, 0));
		assertFalse(Frames(10, 0, 0));
		assertTrue(Frames(40, 0, 0));
	}
}
