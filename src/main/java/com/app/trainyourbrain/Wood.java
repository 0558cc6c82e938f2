package com.app.trainyourbrain;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One piece of the board. Angle follows Target at 0.6 degrees per unit of duration; a multiple
 * of 360 is face up. A matched piece stays face up, and a hidden one turns back after a moment.
 */
public class Wood {
	private int				TexID, TexIDBG;
	private int				Pos;
	private float			X, Y;
	private float			Angle, Target;
	public	volatile boolean Matched;
	private volatile boolean Hide;
	private long			HideTime;

	// How long a mismatched piece stays face up before it turns back, in milliseconds.
	private static final long HideDelay = 500;
	private static final float Depth = 0.05f;

	//Front faces (triangle strips) for boards of 2, 4, 6 and 8 pieces a side
	public static final float[] Cube2 = Front(0.38f);
	public static final float[] Cube4 = Front(0.2f);
	public static final float[] Cube6 = Front(0.14f);
	public static final float[] Cube8 = Front(0.1f);

	//Back and side faces (triangles), in the face order of Game.LabelBG
	public static final float[] Cube2BG = Sides(0.38f);
	public static final float[] Cube4BG = Sides(0.2f);
	public static final float[] Cube6BG = Sides(0.14f);
	public static final float[] Cube8BG = Sides(0.1f);

	public static final float[] Normals = new float[]{
			0, 0, -1,  0, 0, -1,  0, 0, -1,  0, 0, -1,  0, 0, -1,  0, 0, -1,
			-1, 0, 0,  -1, 0, 0,  -1, 0, 0,  -1, 0, 0,  -1, 0, 0,  -1, 0, 0,
			0, 1, 0,  0, 1, 0,  0, 1, 0,  0, 1, 0,  0, 1, 0,  0, 1, 0,
			1, 0, 0,  1, 0, 0,  1, 0, 0,  1, 0, 0,  1, 0, 0,  1, 0, 0,
			0, -1, 0,  0, -1, 0,  0, -1, 0,  0, -1, 0,  0, -1, 0,  0, -1, 0,
	};

	public static final float[] TexCoor = Repeat(new float[]{
			0, 1, 0,  1, 0, 0,  1, 1, 0,  0, 1, 0,  0, 0, 0,  1, 0, 0,
	}, 5);

	// Right-bottom, right-top, left-bottom, left-top for each of the six strips of Game.Counter.
	public static final float[] TexCoords = Repeat(new float[]{
			1, 1,  1, 0,  0, 1,  0, 0,
	}, 6);

	public Wood (int iTexID, int iTexIDBG, int iPos) {
		TexID = iTexID;
		TexIDBG = iTexIDBG;
		Pos = iPos;
		Matched = false;
		Hide = false;
		Angle = 0.0f;
		Target = 0.0f;
	}

	/**
	 * Places the piece on its cell. Level 1 is 1.7 wide, 2 is 1.8, 3 and 4 are 1.92, with Level*2
	 * cells a side, row 0 at the top.
	 */
	public void SetLevel(int Level) {
		float Width = (1 == Level) ? 1.7f : ((2 == Level) ? 1.8f : 1.92f);
		float Cell = Width / (Level * 2);
		X = -Width / 2.0f + Cell * (Pos % (Level * 2) + 0.5f);
		Y = Width / 2.0f - Cell * (Pos / (Level * 2) + 0.5f);
	}

	/**
	 * Starts a turn by Deg degrees and returns TexID. Returns -1 and does nothing while the piece
	 * turns or once it is matched.
	 */
	public int Rotate(int Deg) {
		if (Matched || (Angle != Target)) return -1;
		Target += Deg;
		return TexID;
	}

	public void HideWood() {
		Hide = true;
		HideTime = 0;
	}

	public boolean IsHideFinished() {
		return !Hide;
	}

	/**
	 * Returns true only with Win == 0 (the end of the level), once the piece is face up and at
	 * rest.
	 */
	public boolean Displaying (GL10 gl, long mSec, float duration, int Win, FloatBuffer TexCoords,
		FloatBuffer TexCoor, FloatBuffer Normals, FloatBuffer Cube, FloatBuffer CubeBG) {

		if (0 == Win) {
			Hide = false;
			if ((Angle == Target) && (0.0f != Target % 360.0f)) Target += 180.0f;
		}
		else if (Hide && (Angle == Target)) {
			if (0.0f != Target % 360.0f) Hide = false;
			else if (0 == HideTime) HideTime = mSec;
			else if (HideDelay < mSec - HideTime) Target += 180.0f;
		}
		if (Angle < Target) {
			Angle += duration * 0.6f;
			if (Target < Angle) Angle = Target;
		}

		gl.glPushMatrix();
		// Turns about the piece's own vertical axis, half its depth behind the front face.
		gl.glTranslatef(X, Y, -Depth / 2.0f);
		gl.glRotatef(Angle, 0.0f, 1.0f, 0.0f);
		gl.glTranslatef(0.0f, 0.0f, Depth / 2.0f);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TexCoords);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, Cube);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, TexID);
		gl.glNormal3f(0.0f, 0.0f, 1.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glTexCoordPointer(3, GL10.GL_FLOAT, 0, TexCoor);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, CubeBG);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, TexIDBG);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, Normals);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 30);

		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glPopMatrix();

		return (0 == Win) && (Angle == Target);
	}

	private static float[] Front(float h) {
		return new float[]{
				h, -h, 0,
				h, h, 0,
				-h, -h, 0,
				-h, h, 0,
		};
	}

	private static float[] Sides(float h) {
		float d = -Depth;
		return new float[]{
				-h, -h, d,  h, h, d,  h, -h, d,  -h, -h, d,  -h, h, d,  h, h, d,
				-h, -h, d,  -h, h, 0,  -h, h, d,  -h, -h, d,  -h, -h, 0,  -h, h, 0,
				-h, h, d,  h, h, 0,  h, h, d,  -h, h, d,  -h, h, 0,  h, h, 0,
				h, -h, d,  h, h, d,  h, h, 0,  h, -h, d,  h, h, 0,  h, -h, 0,
				-h, -h, d,  h, -h, d,  h, -h, 0,  -h, -h, d,  h, -h, 0,  -h, -h, 0,
		};
	}

	private static float[] Repeat(float[] Part, int Times) {
		float[] All = new float[Part.length * Times];
		for (int i = 0; i < All.length; i++) All[i] = Part[i % Part.length];
		return All;
	}
}
