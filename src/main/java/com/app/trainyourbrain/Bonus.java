/*
 * Holds the state of one bonus card and draws it with OpenGL ES 1.x each frame. Once Clicked, the
 * card turns from -180 to 0 degrees about the X axis, then slides down to -2. While the static
 * OrderClick shared by all cards is -1, each unclicked card flips the other way and then drops.
 * Otherwise it tilts with the board angle passed in. The volatile fields make writes from any
 * thread visible to the thread that draws.
 */
package com.app.trainyourbrain;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Bonus {
	private int				TexID, TexIDBG;
	public  volatile int	Pos;
	public	volatile boolean Clicked;
	private	float			Angle;
	public	volatile float	Down;
	public  static int		Order;
	public	static volatile int OrderClick;
	private float			AngleFail;

	public Bonus (int iTexID, int iTexIDBG, int iPos) {
		TexID = iTexID;
		TexIDBG = iTexIDBG;
		Pos = iPos;
		Clicked = false;
		Angle = -180.0f;
		Down = 0.0f;
		AngleFail = 0.0f;
	}

	public void DisplayingBonus (GL10 gl, FloatBuffer BonVP, float TabAngle, float TabAngleH,
		int Group, float Koef, float FailUpBonV, FloatBuffer BonVPBG,
		FloatBuffer BonNPBG, FloatBuffer BonTCPBG, FloatBuffer BonTCP) {

		// The push here and the pop at the end keep this card's transforms from reaching later
		// draws.
		gl.glPushMatrix();
		if (Clicked) {
			if (Angle < 0.0f) {
				// Each call advances by 0.6 × Koef degrees; with Koef 5 that is 3 degrees, so 60
				// calls from -180 to 0.
				Angle += Koef * 0.6f;
				if (0.0f < Angle) Angle = 0.0f;
			}
			else {
				Down -= Koef * 0.008f;
				if (-2.0f > Down) Down = -2.0f;
			}
			// Depth is 0 at -180 degrees and -1.8 at 0, pulling the card back as it turns; the
			// outer translations make the rotation pivot at height TabAngleH.
			gl.glTranslatef(0.0f, -TabAngleH + Down, -((180.0f + Angle) * 0.01f));
			gl.glRotatef(Angle, 1.0f, 0.0f, 0.0f);
			gl.glTranslatef(0.0f, TabAngleH, 0.0f);
		}
		else {
			if (OrderClick == -1) {
				if (-180.0f < AngleFail) {
					AngleFail -= Koef * 0.6f;
					if (-180.0f > AngleFail) AngleFail = -180.0f;
				}
				else Down = -2.0f;
				gl.glTranslatef(0.0f, -FailUpBonV, 0.0f);
				gl.glRotatef(AngleFail, 1.0f, 0.0f, 0.0f);
				gl.glTranslatef(0.0f, FailUpBonV, 0.0f);
			}
			if (0.0f < TabAngle) gl.glRotatef(TabAngle, 1.0f, 0.0f, 0.0f);
			else {
				gl.glTranslatef(0.0f, -TabAngleH, 0.0f);
				// Stays flat until TabAngle drops below -60, then follows the excess: -30 gives 0,
				// -80 gives -20.
				gl.glRotatef((0.0f < 60.0f + TabAngle) ? 0.0f : 60.0f + TabAngle, 1.0f, 0.0f, 0.0f);
				gl.glTranslatef(0.0f, TabAngleH, 0.0f);
			}
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, BonTCP);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, BonVP);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, TexID);
		gl.glNormal3f(0.0f, 0.0f, 1.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		// The background mesh (30 vertices, 10 triangles) needs per-vertex normals; the array is
		// switched off again after it so the face above keeps its single constant normal.
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glTexCoordPointer(3, GL10.GL_FLOAT, 0, BonTCPBG);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, BonVPBG);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, TexIDBG);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, BonNPBG);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 30);

		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glPopMatrix();
	}
}
