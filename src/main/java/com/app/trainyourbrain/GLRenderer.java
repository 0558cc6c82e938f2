/*
 * Renders an OpenGL ES 1.x pair-matching tile game and turns screen taps into moves, handing most
 * game state and drawing to the Game held in Gme. onSurfaceCreated loads textures into TextureID
 * and fills direct vertex buffers from static arrays. onSurfaceChanged builds the HUD and bonus
 * buffers by shifting Game's coordinate arrays in place for the screen's shape, then stores the
 * Width, Height and Ratio that the tap mapping needs. onDrawFrame orbits the camera, draws
 * background, HUD, bonus row and tiles, then updates the smoothed DeltaTime. WoodTouched maps a
 * tap to a grid cell for WoodTapped, which pairs tiles through LastPos and LastTex, or checks
 * bonus taps against the shared Bonus.OrderClick.
 */
package com.app.trainyourbrain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.GLUtils;
import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer implements GLSurfaceView.Renderer {
	
	/**
	 * Weight of the running average in onDrawFrame: each new frame contributes 1/40 of DeltaTime.
	 */
	private final float VirtualTrials = 40f;
	private float TimeElapsed;
	private float DeltaTime;
	/**
	 * Divisor applied to each frame's elapsed milliseconds, so DeltaTime tracks half the real
	 * frame time; steady 16 ms frames settle DeltaTime at 8.
	 */
	private float RefreshingSpeed;
	
	/**
	 * Width divided by height, set in onSurfaceChanged. WoodTouched divides by it so that tap y
	 * runs from -1/Ratio to 1/Ratio while x runs from -1 to 1.
	 */
	private float Ratio;
	private int Width,Height;
	/**
	 * Set by casting the constructor's context, so that context must be a MainGameActivity or
	 * construction throws ClassCastException.
	 */
	public static MainGameActivity MGA;
	
	/**
	 * Tile geometry per grid size: onDrawFrame uses VertexBuff2 for level 1, 4 for level 2, 6 for
	 * level 3 and 8 for level 4, each with its BG partner.
	 */
	private FloatBuffer VertexBuff2, VertexBuff4, VertexBuff6, VertexBuff8;
	private FloatBuffer VertexBuff2BG, VertexBuff4BG, VertexBuff6BG, VertexBuff8BG;
	private FloatBuffer VertexNormals,TexCoorBuff,TexBuff;
	/**
	 * Twelve HUD buffers and five bonus-slot buffers, rebuilt in onSurfaceChanged whenever the
	 * surface size changes; onDrawFrame reads them, so they must exist before the first frame.
	 */
	private FloatBuffer[] VertexCounter,VertexBonus;
	private FloatBuffer[] VertexCounterBG,VertexBonusBG;
	private FloatBuffer VertexLabel,VertexLabelBG;
	
	private FloatBuffer BkGroundFront, BkGroundLeft, BkGroundRight, BkGroundBack;	
    	
	private Context Ctx;
	/**
	 * GL texture names in the order of the resource list in onSurfaceCreated; the draw code picks
	 * entries by position.
	 */
	private int[] TextureID;
	
	public Game Gme;
	/**
	 * Uptime in milliseconds. Time is the previous frame's timestamp and is reset on creation and
	 * on unpause, so elapsed time leaves out those gaps.
	 */
	private long TimeTemp,Time;
	/**
	 * Tap coordinates mapped into scene units, reused as scratch while the cell index is derived.
	 */
	private float XX,YY;
	private int PosX,PosY;
	private float RotateAngle;
	private float Angle;
	/**
	 * AllowTouch as it was when SetPause ran, restored by UnSetPause.
	 */
	private boolean SavedAllowTouch;
	/**
	 * Grid index and texture of the tile turned first in the current pair; LastPos is -1 when no
	 * tile is waiting for its partner.
	 */
	private int CurrentPos,LastPos;
	private int CurrentTex,LastTex;
	/**
	 * Screen height beyond a square, from onSurfaceChanged. It is forced to 0 when that excess is
	 * at least 0.45, and WoodTouched uses it to size the bonus tap zone.
	 */
	private float Less;
		
	/**
	 * Starts with no tile selected (LastPos -1), the camera at rest (both angles 0) and DeltaTime
	 * 0, which the frame average then raises frame by frame.
	 */
	public GLRenderer(Context context, int Lev, int Diff) {
		Gme = new Game(context, Lev, Diff);
		RefreshingSpeed = 2f;
		SavedAllowTouch = Gme.AllowTouch;
		RotateAngle = 0;
		Angle = 0;
		Ctx = context;
		LastPos = -1;
		LastTex = -1;	
		DeltaTime=0;
		MGA = (MainGameActivity)context;
	}

	/**
	 * Saves AllowTouch before clearing it so UnSetPause can restore whatever state the game was
	 * in. Music is paused only when it is playing, and a null Gme makes this a no-op.
	 */
	public void SetPause(){
		if(Gme!= null){
			SavedAllowTouch = Gme.AllowTouch;
			Gme.AllowTouch = false;
			if(Gme.Sounds.MP.isPlaying()){
				Gme.Sounds.MP.pause();
			}
		}
	}
	
	public void UnSetPause(){
		if(Gme!= null){
			// Resetting both timestamps to now keeps the paused interval out of the next frame's
			// elapsed time; otherwise the next TimeElapsed would include the whole pause and
			// DeltaTime would spike.
			Time = TimeTemp = SystemClock.uptimeMillis();
			Gme.AllowTouch = SavedAllowTouch;	
			Gme.Sounds.MP.start();
		}
	}
	
	/**
	 * x and y are pixel coordinates with y growing downward. XX spans -1 to 1 across the width,
	 * and YY spans -1/Ratio at the top to 1/Ratio at the bottom. For a 480 by 800 surface (Ratio
	 * 0.6), y 800 gives YY (1600-800)/480 = 1.667.
	 */
	public void WoodTouched(float x, float y){		
		if(Gme.AllowTouch){
			XX = (2f*x)/(float)Width-1f;
			YY = (((2f*y)-(float)Height)/((float)Height*Ratio));
			// Bonus zone: taps with YY beyond Top-(0.5-Less)/2 and XX right of 0.25. Top and Less
			// here are the values left by onSurfaceChanged.
			if(YY>Gme.Top-((0.5f-Less)/2f)){
				if(XX>0.25f){
					// A bonus is spent only when one is banked and IsBottomSet reports true;
					// spending it starts a full camera turn.
					if( (Gme.BonusesCounter>0) && (Gme.IsBottomSet()) ){			
						Gme.Sounds.PlayTap();				
						Gme.BonusesCounter--;
						Gme.UnSetBottomOne();
						// Touch stays off until onDrawFrame has brought RotateAngle to 2*PI and
						// reset both angles.
						Angle = 2f*(float)Math.PI;
						RotateAngle = 0f;
						Gme.AllowTouch = false;	
					}
				}
			}	
			// Each case accepts only taps inside a centered square grid and shifts the point so
			// that the grid's top-left corner is 0,0. The vertical offset
			// (1/Ratio)-((2/Ratio)-S)/2 reduces to S/2, half the grid size S. Dividing by the cell
			// size gives Level*2 cells per side, for example 1.92/0.24 = 8 for level 4.
			switch(Gme.Level){	
				case 4:{		
					if(XX>-0.96f && XX<0.96){
						if( YY>(-1f/Ratio)+((2/Ratio)-1.92f)/2f && YY<(1f/Ratio)-((2/Ratio)-1.92f)/2f  ){
							XX = XX+1f-0.04f;
							YY = YY+(1f/Ratio)-((2/Ratio)-1.92f)/2f;
							// A tap at XX 0.1, YY -0.5 becomes 1.06 and 0.46, giving PosX 4 and
							// PosY 1.
							PosX = (int) (XX/0.24f);
							PosY = (int) (YY/0.24f);
							WoodTapped();
						}
					}
					break;
				}
				case 3:{		
					if(XX>-0.96f && XX<0.96){
						if( YY>(-1f/Ratio)+((2/Ratio)-1.92f)/2f && YY<(1/Ratio)-((2/Ratio)-1.92f)/2f  ){
							XX = XX+1f-0.04f;
							YY = YY+(1/Ratio)-((2/Ratio)-1.92f)/2f;
							// 0.32 cells over 1.92 give 6 columns and rows, matching the Level*2 =
							// 6 that WoodTapped uses for its index.
							PosX = (int) (XX/0.32f);
							PosY = (int) (YY/0.32f);
							WoodTapped();
						}
					}		
					break;
				}
				case 2:{		
					if(XX>-0.90f && XX<0.90){
						if( YY>(-1f/Ratio)+((2/Ratio)-1.8f)/2f && YY<(1/Ratio)-((2/Ratio)-1.8f)/2f  ){
							XX = XX+1f-0.1f;
							YY = YY+(1/Ratio)-((2/Ratio)-1.8f)/2f;
							// 0.45 cells over 1.8 give 4 per side.
							PosX = (int) (XX/0.45f);
							PosY = (int) (YY/0.45f);
							WoodTapped();
						}
					}		
					break;
				}			
				case 1:{		
					if(XX>-0.85f && XX<0.85){
						if( YY>(-1f/Ratio)+((2/Ratio)-1.7f)/2f && YY<(1/Ratio)-((2/Ratio)-1.7f)/2f  ){
							XX = XX+1f-0.15f;
							YY = YY+(1/Ratio)-((2/Ratio)-1.7f)/2f;
							// 0.85 cells over 1.7 give 2 per side.
							PosX = (int) (XX/0.85f);
							PosY = (int) (YY/0.85f);
							WoodTapped();
						}
					}		
					break;
				}		
			}
		}
		
		// Bonus-order phase: the strip beyond -PieceLocation is split into five equal columns over
		// XX 0 to 1. Columns map in reverse, so the leftmost one (PosX 0) is Bon[4].
		if(Gme.AllowTouch1){
			// A tap at x equal to Width gives PosX 5 and index -1. The exception is swallowed and
			// the tap is dropped.
			try{
				YY = (((2f*y)-(float)Height)/((float)Height*Ratio));
				XX = x/(float)Width;
				if(-Gme.PieceLocation < YY){
					PosX = (int)(XX/0.2f);
					// A Pos below OrderClick means that slot was already taken in order, so the
					// tap is ignored. An equal Pos advances the sequence, and a greater one is an
					// out-of-order tap.
					if( (Gme.Bon[4-PosX].Pos)>=(Bonus.OrderClick) ) {
						if( (Gme.Bon[4-PosX].Pos)==(Bonus.OrderClick) ) {
							Gme.Sounds.PlayTap();
							Gme.Bon[4-PosX].Clicked = true;	
							Bonus.OrderClick++;
							// All five were tapped in order: control returns to the grid and one
							// more bonus is banked, capped at 3.
							if( (Bonus.OrderClick)==5){
								Gme.AllowTouch1 = false;
								Gme.AllowTouch = true;
								if(Gme.BonusesCounter<3)Gme.BonusesCounter++;								
							}							
						} else {
							Gme.Sounds.PlayMistake();
							// A wrong tap ends the phase: OrderClick is set to -1 and the grid is
							// re-enabled without a bonus.
							Bonus.OrderClick = -1;	
							Gme.AllowTouch1 = false;
							Gme.AllowTouch = true;
						}								
					}
				}
			}catch(Exception e){}
		}
	}
	
	
	/**
	 * Handles a tap on grid cell PosX, PosY, set by WoodTouched, and indexes Piece row by row with
	 * Level*2 columns; in a 6-wide grid, PosX 2 and PosY 3 give index 20. A tile still hiding is
	 * ignored. The first accepted turn records LastPos and LastTex. The second, on a different
	 * cell, compares textures and then clears LastPos either way.
	 */
	private void WoodTapped(){	
		// Any exception, such as an index outside Piece, is swallowed and the tap dropped.
		try{
			if(Gme.Piece[(PosY*(Gme.Level*2))+PosX].IsHideFinished()){
				if(LastPos==-1){
					CurrentPos = (PosY*(Gme.Level*2))+PosX;
					// A return of -1 records nothing and plays no sound.
					CurrentTex = Gme.Piece[CurrentPos].Rotate(180);
					if(CurrentTex != -1){
						Gme.Sounds.PlayTap();			
						LastTex = CurrentTex;
						LastPos = CurrentPos;
					}
				}else{
					CurrentPos = (PosY*(Gme.Level*2))+PosX;
					// A second tap on the first tile is ignored, so a tile cannot pair with
					// itself.
					if(LastPos != CurrentPos){
						CurrentTex = Gme.Piece[CurrentPos].Rotate(180);
						if(CurrentTex != -1){
							Gme.Sounds.PlayTap();
							
							// Equal textures make a match: both tiles are marked matched and Win
							// counts down.
							if(LastTex == CurrentTex){
								Gme.Piece[CurrentPos].Matched = true;
								Gme.Piece[LastPos].Matched = true;
								Gme.Win--;	
								
								if(Gme.Win>0){
									// Bonus progress stops counting once three bonuses are banked.
									// Reaching MaxBonus locks the grid, and onDrawFrame then sees
									// CountToBonus == MaxBonus and starts the bonus.
									if(Gme.BonusesCounter!=3)Gme.CountToBonus++;
									if(Gme.CountToBonus == Gme.MaxBonus)Gme.AllowTouch = false;
								}else{
									// Win reached 0: touch is turned off and top and bottom are
									// cleared.
									Gme.AllowTouch = false;
									Gme.UnSetBottom();
									Gme.UnSetTop();
								}
								
							}else{
								// Mismatch: both tiles turn back and the fail counters rise.
								Gme.Piece[CurrentPos].HideWood();
								Gme.Piece[LastPos].HideWood();
								Gme.Fail++;	
								Gme.FailForLevel++;
								// At 999 fails the level is closed. The score records the current
								// Win, Win is zeroed and RealLevel becomes 10, which in
								// onDrawFrame selects TextureID[46].
								if(Gme.Fail == 999){
									Game.Scores[Gme.ScoreI].SetDone(Gme.Win);
									Gme.AllowTouch = false;
									Gme.Win = 0;
									Gme.RealLevel = 10;
									Gme.UnSetBottom();
									Gme.UnSetTop();
								}
								
								// A mismatch resets bonus progress to 0. A negative value, which
								// onDrawFrame treats as a running bonus display, is pinned to -100
								// instead.
								if(Gme.CountToBonus<0){
									Gme.CountToBonus = -100;	
								}else{
									Gme.CountToBonus = 0;
								}								
							}
							
							// Cleared after any compared pair, matched or not.
							LastPos = -1;	
						}
					}	
				}
			}
		}catch(Exception e){}
	}	
	
	/**
	 * Draws one frame in a fixed order: camera, background, HUD, bonus row, labels, tiles, then
	 * timing. Game's draw methods receive the DeltaTime from the previous frame, so their
	 * animation steps scale with the smoothed frame time.
	 */
	public void onDrawFrame(GL10 gl) {		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT );
		gl.glLoadIdentity();
		
		// RotateAngle advances DeltaTime/1000 radians per frame and is clamped to Angle. At
		// DeltaTime 8, a full 2*PI turn takes about 785 frames.
		if(Angle!=RotateAngle){
			RotateAngle += (DeltaTime*0.001f);
			if(RotateAngle>Angle)RotateAngle = Angle;
		}
		else
		{
			// Reached only once RotateAngle has caught up with Angle. After a full turn both
			// angles return to 0 and the grid is unlocked again.
			if(Angle>=2f*(float)Math.PI){
				Angle = 0;
				RotateAngle = 0;			
				Gme.AllowTouch = true;
			}		
		}
		
		// The eye circles the origin in the XZ plane at radius 3/Ratio. At RotateAngle 0 it looks
		// straight down -Z at the front background.
		GLU.gluLookAt(gl, (float)(3f/Ratio*Math.sin(RotateAngle)), 0f, (float)(3f/Ratio*Math.cos(RotateAngle)), 0f, 0f, 0f, 0f, 1f, 0f);
		
		gl.glEnableClientState( GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable( GL10.GL_TEXTURE_2D);
		gl.glActiveTexture( GL10.GL_TEXTURE0);
		// The background quads share TexBuff for texture coordinates and are drawn as 4-vertex
		// strips.
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, TexBuff);
		
		gl.glPushMatrix();
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, BkGroundFront);		    	
			gl.glBindTexture( GL10.GL_TEXTURE_2D, TextureID[35]);
			gl.glColor4f(1, 1, 1, 1);
			gl.glNormal3f( 0f, 0f, 1f);	    	
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);	
		gl.glPopMatrix();
		
		// Side and back panels are drawn only while the camera is turning; at rest the camera
		// faces the front panel, so only that panel is drawn.
		if(Angle!=RotateAngle){
			gl.glPushMatrix();
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, BkGroundLeft);
				gl.glBindTexture( GL10.GL_TEXTURE_2D, TextureID[36]);
				gl.glNormal3f( 1f, 0f, 0f);	    	
				gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);	
			gl.glPopMatrix();
			
			gl.glPushMatrix();		
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, BkGroundRight);
				gl.glBindTexture( GL10.GL_TEXTURE_2D, TextureID[34]);
				gl.glNormal3f( -1f, -0f, -0f);	    	
				gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);	
			gl.glPopMatrix();
			
			gl.glPushMatrix();			
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, BkGroundBack);
				gl.glBindTexture( GL10.GL_TEXTURE_2D, TextureID[33]);
				gl.glNormal3f( 0f, 0f, -1f);	    	
				gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);				
			gl.glPopMatrix();
		}	
		
		// HUD digits read VertexCounter, so onSurfaceChanged must have built it before the first
		// frame.
		Gme.DisplayScore(gl, VertexCounter, TextureID, DeltaTime);
		Gme.DisplayTime(gl, VertexCounter, TextureID, Time, DeltaTime);
		
		// A CountToBonus equal to MaxBonus starts the bonus phase, with Time as its start. A
		// negative value means the bonus row is showing, and that row is drawn with the
		// height-to-width aspect.
		if(Gme.CountToBonus == Gme.MaxBonus){
			
			Gme.UnSetBottom();
			Gme.SetBonusOnPosition();
			Gme.CreateBonus(Time);
			
		}else if(Gme.CountToBonus<0){
			
			Gme.DisplayBon(VertexBonus,gl, DeltaTime,Height/(float)Width,VertexBonusBG,VertexNormals,TexCoorBuff,TexBuff);
			
		}	
		
		Gme.Labels(gl,VertexCounter,TextureID,DeltaTime,VertexCounterBG, VertexNormals,TexCoorBuff,TexBuff);		
		// Slot numbers 12 and 8 to 11 match the buffers that onSurfaceChanged built for
		// VertexLabel and VertexCounter[8..11].
		Gme.LabelsBottom(gl,VertexLabel,TextureID[46+4],TextureID[32],DeltaTime,12,VertexLabelBG,VertexNormals,TexCoorBuff,TexBuff);
		Gme.LabelsBottom(gl,VertexCounter[8],TextureID[45+4],TextureID[32],DeltaTime,8,VertexCounterBG[8],VertexNormals,TexCoorBuff,TexBuff);
		Gme.LabelsBottom(gl,VertexCounter[9],TextureID[45+4],TextureID[32],DeltaTime,9,VertexCounterBG[9],VertexNormals,TexCoorBuff,TexBuff);
		Gme.LabelsBottom(gl,VertexCounter[10],TextureID[45+4],TextureID[32],DeltaTime,10,VertexCounterBG[10],VertexNormals,TexCoorBuff,TexBuff);
		// Texture index 36+RealLevel: RealLevel 1 to 10 picks entries 37 to 46.
		Gme.LabelsBottom(gl,VertexCounter[11],TextureID[32+Gme.RealLevel+4],TextureID[32],DeltaTime,11,VertexCounterBG[11],VertexNormals,TexCoorBuff,TexBuff);
		
		// CloseWoods runs before the tiles are drawn, with the same Time and DeltaTime.
		Gme.CloseWoods(Time, DeltaTime);
		// Only levels 1 to 4 draw tiles; any other value leaves the grid undrawn.
		switch(Gme.Level){	
			case 4:{		
				Gme.DrawWoods(gl, Time, DeltaTime, TexBuff,TexCoorBuff, VertexNormals, VertexBuff8, VertexBuff8BG);
				break;
			}
			case 3:{		
				Gme.DrawWoods(gl, Time, DeltaTime, TexBuff,TexCoorBuff, VertexNormals, VertexBuff6, VertexBuff6BG);
				break;
			}
			case 2:{		
				Gme.DrawWoods(gl, Time, DeltaTime, TexBuff,TexCoorBuff, VertexNormals, VertexBuff4, VertexBuff4BG);
				break;
			}			
			case 1:{			
				Gme.DrawWoods(gl, Time, DeltaTime, TexBuff,TexCoorBuff, VertexNormals, VertexBuff2, VertexBuff2BG);
				break;
			}			
		}
		
		// frame time smoothed as a running average over VirtualTrials frames
	    TimeTemp = SystemClock.uptimeMillis();
	    // With steady 16 ms frames TimeElapsed is 8. From DeltaTime 0 the first frame gives
	    // (0*39+8)/40 = 0.2, and the value converges on 8.
	    TimeElapsed = (TimeTemp-Time)/RefreshingSpeed;
	    DeltaTime = (DeltaTime*(VirtualTrials-1f)+TimeElapsed)/VirtualTrials;
	    Time = TimeTemp;	    
		
	}

	/**
	 * Rebuilds HUD and bonus geometry only when the size differs from the last one, because Game's
	 * coordinate arrays are shifted in place and each buffer copies them at a set point in the
	 * sequence. An unchanged size only restarts the game clock. The projection is set either way.
	 */
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		gl.glViewport(0, 0, w, h);
		
		if(w != Width || h != Height){
			
			VertexCounter = new FloatBuffer[12];
			VertexBonus = new FloatBuffer[5];	
			VertexCounterBG = new FloatBuffer[12];
			VertexBonusBG = new FloatBuffer[5];	   
			
			// Top is the half-height h/w less a 0.05 margin, and Less is the part beyond a square.
			// For 480 by 800: Top 1.6167, Less 0.6167.
			Gme.Top = (float)h/(float)w-0.05f;	
			Less = Gme.Top-1f;
			
			// Stepping by 3 from index 1 touches only the y of each x,y,z vertex. Tall screens
			// shift counter y by Top. Shorter ones first push nonzero y by 0.4-Less, for example
			// 0.1167 at 480 by 640, where Less is 0.2833.
			if(Less>=0.45f){			
				for(int i=1;i<Gme.Counter.length;i+=3){
					Gme.Counter[i] += Gme.Top;
				}
				for(int i=1;i<Gme.CounterBG.length;i+=3){
					Gme.CounterBG[i] += Gme.Top;
				}		
			}else{		
				for(int i=1;i<Gme.Counter.length;i+=3){
					if(Gme.Counter[i]!=0){
						Gme.Counter[i] += 0.4f-Less;	
					}
					Gme.Counter[i] += Gme.Top;
				}			
				for(int i=1;i<Gme.CounterBG.length;i+=3){
					if(Gme.CounterBG[i]!=0){
						Gme.CounterBG[i] += 0.4f-Less;
					}
					Gme.CounterBG[i] += Gme.Top;
				}			
			}		
			
			// The bonus row and bottom labels get the opposite shift of -Top, and shorter screens
			// also add -(0.4-Less) on nonzero y.
			if(Less>=0.45f){	
				
				for(int i=1;i<Gme.BonusArr.length;i+=3){
					Gme.BonusArr[i] += -Gme.Top;
					Gme.Label[i] += -Gme.Top;
				}
				for(int i=1;i<Gme.BonusArrBG.length;i+=3){
					Gme.BonusArrBG[i] += -Gme.Top;
					Gme.LabelBG[i] += -Gme.Top;
				}
				
				// Less becomes 0 for tall screens, which the later branches and WoodTouched's
				// bonus zone read as the tall-screen case.
				Less = 0;
				
			}else{	
				
				for(int i=1;i<Gme.BonusArr.length;i+=3){
					if(Gme.BonusArr[i]!=0){
						Gme.BonusArr[i] += -(0.4f-Less);
						Gme.Label[i] += -(0.4f-Less);
					}
					Gme.BonusArr[i] += -Gme.Top;
					Gme.Label[i] += -Gme.Top;
				}
				for(int i=1;i<Gme.BonusArrBG.length;i+=3){			
					if(Gme.BonusArrBG[i]!=0){
						Gme.BonusArrBG[i] += -(0.4f-Less);					
						Gme.LabelBG[i] += -(0.4f-Less);
					}
					Gme.BonusArrBG[i] += -Gme.Top;
					Gme.LabelBG[i] += -Gme.Top;
				}
				
			}	
						
			// For 480 by 800: PieceLocation = -1.6167+0.4 = -1.2167 and Top drops to 1.4167. These
			// are the values WoodTouched compares taps against.
			if(Less==0){
				Gme.PieceLocation = -Gme.Top+0.4f;
				Gme.Top = Gme.Top - 0.2f;
			}else{
				Gme.PieceLocation = -Gme.Top+Less;
				Gme.Top = Gme.Top - (Less/2f);
			}
			
			// Each buffer is direct and native-ordered, takes 4 bytes per float, and is reset to
			// position 0 so GL reads from the first vertex. put copies the array, so later shifts
			// of Counter do not affect buffers already filled.
			ByteBuffer tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[0] = tempBuffer.asFloatBuffer();
			VertexCounter[0].put(Gme.Counter);
			((Buffer) VertexCounter[0]).position(0);
			// Slots 0 to 7 step left along x, at offsets 0, -0.23, -0.46, -0.70, -0.99, -1.22,
			// -1.45 and -1.69.
			for(int i=0;i<Gme.Counter.length;i+=3){
				Gme.Counter[i] += -0.23f;
			}
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[1] = tempBuffer.asFloatBuffer();
			VertexCounter[1].put(Gme.Counter);
			((Buffer) VertexCounter[1]).position(0);
			for(int i=0;i<Gme.Counter.length;i+=3){
				Gme.Counter[i] += -0.23f;
			}
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[2] = tempBuffer.asFloatBuffer();
			VertexCounter[2].put(Gme.Counter);
			((Buffer) VertexCounter[2]).position(0);	
			for(int i=0;i<Gme.Counter.length;i+=3){
				Gme.Counter[i] += -0.24f;
			}

			// CounterBG gets buffers only at slots 3 and 7 here; its -0.7 and -0.99 shifts also
			// total -1.69.
			for(int i=0;i<Gme.CounterBG.length;i+=3){
				Gme.CounterBG[i] += -0.7f;
			}
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.CounterBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounterBG[3] = tempBuffer.asFloatBuffer();
			VertexCounterBG[3].put(Gme.CounterBG);
			((Buffer) VertexCounterBG[3]).position(0);
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[3] = tempBuffer.asFloatBuffer();
			VertexCounter[3].put(Gme.Counter);
			((Buffer) VertexCounter[3]).position(0);	
			for(int i=0;i<Gme.Counter.length;i+=3){
				Gme.Counter[i] += -0.29f;
			}
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[4] = tempBuffer.asFloatBuffer();
			VertexCounter[4].put(Gme.Counter);
			((Buffer) VertexCounter[4]).position(0);	
			for(int i=0;i<Gme.Counter.length;i+=3){
				Gme.Counter[i] += -0.23f;		
			}
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[5] = tempBuffer.asFloatBuffer();
			VertexCounter[5].put(Gme.Counter);
			((Buffer) VertexCounter[5]).position(0);
			for(int i=0;i<Gme.Counter.length;i+=3){
				Gme.Counter[i] += -0.23f;			
			}
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[6] = tempBuffer.asFloatBuffer();
			VertexCounter[6].put(Gme.Counter);
			((Buffer) VertexCounter[6]).position(0);
			for(int i=0;i<Gme.Counter.length;i+=3){
				Gme.Counter[i] += -0.24f;
			}

			for(int i=0;i<Gme.CounterBG.length;i+=3){
				Gme.CounterBG[i] += -0.99f;
			}
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[7] = tempBuffer.asFloatBuffer();
			VertexCounter[7].put(Gme.Counter);
			((Buffer) VertexCounter[7]).position(0);	
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.CounterBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounterBG[7] = tempBuffer.asFloatBuffer();
			VertexCounterBG[7].put(Gme.CounterBG);
			((Buffer) VertexCounterBG[7]).position(0);	
	
			// The +1.69 undoes all earlier x shifts, so slots 8 to 11 start at the base x. Their y
			// moves by PieceLocation*2 less 0.4 or Less. For 480 by 800 that is -2.8333, leaving a
			// net y shift of -1.2167, equal to PieceLocation.
			for(int i=0;i<Gme.Counter.length;i+=3){
				Gme.Counter[i] += 1.69f;
			}
			for(int i=1;i<Gme.Counter.length;i+=3){
	
				if(Less==0){
					Gme.Counter[i] += Gme.PieceLocation*2f-0.4f;
				}else{
					Gme.Counter[i] += Gme.PieceLocation*2f-Less;
				}
				
			}
			for(int i=0;i<Gme.CounterBG.length;i+=3){
				Gme.CounterBG[i] += 1.69f;
			}
			for(int i=1;i<Gme.CounterBG.length;i+=3){
	
				if(Less==0){
					Gme.CounterBG[i] += Gme.PieceLocation*2f-0.4f;			
				}else{
					Gme.CounterBG[i] += Gme.PieceLocation*2f-Less;
				}
				
			}
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[8] = tempBuffer.asFloatBuffer();
			VertexCounter[8].put(Gme.Counter);
			((Buffer) VertexCounter[8]).position(0);
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.CounterBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounterBG[8] = tempBuffer.asFloatBuffer();
			VertexCounterBG[8].put(Gme.CounterBG);
			((Buffer) VertexCounterBG[8]).position(0);
	
			// Slots 9, 10 and 11 sit at -0.23, -0.46 and -0.99 in x from slot 8.
			for(int i=0;i<Gme.Counter.length;i+=3){
				Gme.Counter[i] += -0.23f;
			}
			for(int i=0;i<Gme.CounterBG.length;i+=3){
				Gme.CounterBG[i] += -0.23f;
			}
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[9] = tempBuffer.asFloatBuffer();
			VertexCounter[9].put(Gme.Counter);
			((Buffer) VertexCounter[9]).position(0);
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.CounterBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounterBG[9] = tempBuffer.asFloatBuffer();
			VertexCounterBG[9].put(Gme.CounterBG);
			((Buffer) VertexCounterBG[9]).position(0);
	
			for(int i=0;i<Gme.Counter.length;i+=3){
				Gme.Counter[i] += -0.23f;
			}
			for(int i=0;i<Gme.CounterBG.length;i+=3){
				Gme.CounterBG[i] += -0.23f;
			}
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[10] = tempBuffer.asFloatBuffer();
			VertexCounter[10].put(Gme.Counter);
			((Buffer) VertexCounter[10]).position(0);
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.CounterBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounterBG[10] = tempBuffer.asFloatBuffer();
			VertexCounterBG[10].put(Gme.CounterBG);
			((Buffer) VertexCounterBG[10]).position(0);	
	
			for(int i=0;i<Gme.Counter.length;i+=3){
				Gme.Counter[i] += -0.53f;
			}
			for(int i=0;i<Gme.CounterBG.length;i+=3){
				Gme.CounterBG[i] += -0.53f;
			}
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.Counter.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounter[11] = tempBuffer.asFloatBuffer();
			VertexCounter[11].put(Gme.Counter);
			((Buffer) VertexCounter[11]).position(0);
	
			tempBuffer = ByteBuffer.allocateDirect(Gme.CounterBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexCounterBG[11] = tempBuffer.asFloatBuffer();
			VertexCounterBG[11].put(Gme.CounterBG);
			((Buffer) VertexCounterBG[11]).position(0);	
			
			// Label and LabelBG are copied once, after the y shift they received along with the
			// bonus arrays.
			tempBuffer = ByteBuffer.allocateDirect(Gme.Label.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexLabel = tempBuffer.asFloatBuffer();
			VertexLabel.put(Gme.Label);
			((Buffer) VertexLabel).position(0);
			
			tempBuffer = ByteBuffer.allocateDirect(Gme.LabelBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			VertexLabelBG = tempBuffer.asFloatBuffer();
			VertexLabelBG.put(Gme.LabelBG);
			((Buffer) VertexLabelBG).position(0);		
					
			tempBuffer = ByteBuffer.allocateDirect(Gme.BonusArr.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			
			VertexBonus[0] = tempBuffer.asFloatBuffer();
			VertexBonus[0].put(Gme.BonusArr);
			((Buffer) VertexBonus[0]).position(0);
			
			tempBuffer = ByteBuffer.allocateDirect(Gme.BonusArrBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			
			VertexBonusBG[0] = tempBuffer.asFloatBuffer();
			VertexBonusBG[0].put(Gme.BonusArrBG);
			((Buffer) VertexBonusBG[0]).position(0);	
			
			// Each of the five bonus slots sits 0.39 further left in x than the one before.
			for(int i=0;i<Gme.BonusArr.length;i+=3){
				Gme.BonusArr[i] += -0.39f;				
			}		
			for(int i=0;i<Gme.BonusArrBG.length;i+=3){
				Gme.BonusArrBG[i] += -0.39f;
			}		
			
			tempBuffer = ByteBuffer.allocateDirect(Gme.BonusArr.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			
			VertexBonus[1] = tempBuffer.asFloatBuffer();
			VertexBonus[1].put(Gme.BonusArr);
			((Buffer) VertexBonus[1]).position(0);
			
			tempBuffer = ByteBuffer.allocateDirect(Gme.BonusArrBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			
			VertexBonusBG[1] = tempBuffer.asFloatBuffer();
			VertexBonusBG[1].put(Gme.BonusArrBG);
			((Buffer) VertexBonusBG[1]).position(0);	
			
			for(int i=0;i<Gme.BonusArr.length;i+=3){
				Gme.BonusArr[i] += -0.39f;				
			}		
			for(int i=0;i<Gme.BonusArrBG.length;i+=3){
				Gme.BonusArrBG[i] += -0.39f;
			}		
			
			tempBuffer = ByteBuffer.allocateDirect(Gme.BonusArr.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			
			VertexBonus[2] = tempBuffer.asFloatBuffer();
			VertexBonus[2].put(Gme.BonusArr);
			((Buffer) VertexBonus[2]).position(0);
			
			tempBuffer = ByteBuffer.allocateDirect(Gme.BonusArrBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			
			VertexBonusBG[2] = tempBuffer.asFloatBuffer();
			VertexBonusBG[2].put(Gme.BonusArrBG);
			((Buffer) VertexBonusBG[2]).position(0);	
			
			for(int i=0;i<Gme.BonusArr.length;i+=3){
				Gme.BonusArr[i] += -0.39f;				
			}		
			for(int i=0;i<Gme.BonusArrBG.length;i+=3){
				Gme.BonusArrBG[i] += -0.39f;
			}		
			
			tempBuffer = ByteBuffer.allocateDirect(Gme.BonusArr.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			
			VertexBonus[3] = tempBuffer.asFloatBuffer();
			VertexBonus[3].put(Gme.BonusArr);
			((Buffer) VertexBonus[3]).position(0);
			
			tempBuffer = ByteBuffer.allocateDirect(Gme.BonusArrBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			
			VertexBonusBG[3] = tempBuffer.asFloatBuffer();
			VertexBonusBG[3].put(Gme.BonusArrBG);
			((Buffer) VertexBonusBG[3]).position(0);	
				
			for(int i=0;i<Gme.BonusArr.length;i+=3){
				Gme.BonusArr[i] += -0.39f;				
			}		
			for(int i=0;i<Gme.BonusArrBG.length;i+=3){
				Gme.BonusArrBG[i] += -0.39f;
			}		
			
			tempBuffer = ByteBuffer.allocateDirect(Gme.BonusArr.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			
			VertexBonus[4] = tempBuffer.asFloatBuffer();
			VertexBonus[4].put(Gme.BonusArr);
			((Buffer) VertexBonus[4]).position(0);
			
			tempBuffer = ByteBuffer.allocateDirect(Gme.BonusArrBG.length*4);	
			tempBuffer.order(ByteOrder.nativeOrder());
			
			VertexBonusBG[4] = tempBuffer.asFloatBuffer();
			VertexBonusBG[4].put(Gme.BonusArrBG);
			((Buffer) VertexBonusBG[4]).position(0);
			
					
			// Ratio, Width and Height are stored last, so the size check above compares against
			// the previous surface and WoodTouched sees the new values.
			Ratio = (float)w/(float)h;	
			
			Width = w;
			Height = h;
		}else{
			Gme.StartTime(Time);
		}
		
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The near plane is at 3, with half-height 1 and half-width Ratio. The camera orbits at
		// 3/Ratio, so for Ratio 0.6 it stands at 5, inside the far plane at 10.
		gl.glFrustumf(-Ratio, Ratio, -1, 1, 3, 10);	
		gl.glMatrixMode(GL10.GL_MODELVIEW);		
		gl.glLoadIdentity();
	}
	

	/**
	 * Runs when the GL context is created: sets fixed state, uploads textures and fills the static
	 * vertex buffers. Textures must exist before InitWoods receives TextureID.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {				
		gl.glDisable(GL10.GL_DITHER);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
	    gl.glClearColor(0.0f, 0.5f, 0f, 1.0f);
	    gl.glShadeModel(GL10.GL_SMOOTH);
	    gl.glEnable(GL10.GL_DEPTH_TEST);
	    gl.glDepthFunc(GL10.GL_LEQUAL);
	    gl.glEnable(GL10.GL_COLOR_MATERIAL);
		gl.glEnable(GL10.GL_NORMALIZE);	
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState( GL10.GL_VERTEX_ARRAY);
		gl.glEnable( GL10.GL_TEXTURE_2D);	
		
		int[] TextID = { 
				R.drawable.pic1,
				R.drawable.pic2,
				R.drawable.pic3,
				R.drawable.pic4,
				R.drawable.pic5,
				R.drawable.pic6,
				R.drawable.pic7,
				R.drawable.pic8,
				R.drawable.pic9,
				R.drawable.pic10,
				R.drawable.pic11,
				R.drawable.pic12,
				R.drawable.pic13,
				R.drawable.pic14,
				R.drawable.pic15,
				R.drawable.pic16,
				R.drawable.pic17, 
				R.drawable.pic18,
				R.drawable.pic19,
				R.drawable.pic20,
				R.drawable.pic21, 
				R.drawable.pic22,
				R.drawable.pic23,
				R.drawable.pic24,
				R.drawable.pic25,
				R.drawable.pic26,
				R.drawable.pic27,
				R.drawable.pic28,
				R.drawable.pic29, 
				R.drawable.pic30,
				R.drawable.pic31,
				R.drawable.pic32,
				R.drawable.woodbase, 
				R.drawable.bg1,
				R.drawable.bg2,
				R.drawable.bg3,
				R.drawable.bg4,
				R.drawable.no0,
				R.drawable.no1,
				R.drawable.no2, 
				R.drawable.no3,
				R.drawable.no4,
				R.drawable.no5,
				R.drawable.no6, 
				R.drawable.no7,
				R.drawable.no8,
				R.drawable.no9,				
				R.drawable.labels, 
				R.drawable.labelt,
				R.drawable.imgr,
				R.drawable.level
				};
		
		Bitmap BM;
		// Index i holds TextID[i], and the draw code relies on that order: 33 to 36 are backgrounds
		// and 37 to 46 are digits.
		TextureID = new int[TextID.length];
		// Names are generated for every resource at once; the loop then binds each one, uploads
		// its bitmap and sets its filters.
		gl.glGenTextures(TextureID.length, TextureID, 0);		
		for( int i=0; i < TextureID.length; i++)
		{
			gl.glBindTexture( GL10.GL_TEXTURE_2D, TextureID[i]);			
			BM = BitmapFactory.decodeResource( Ctx.getResources(), TextID[i]);	
			// background textures are loaded at a higher resolution
			if(i>32 && i<37){
				BM = Bitmap.createScaledBitmap( BM, 1024, 1024, true);	
			}else{
				// All other textures are scaled to 256 by 256, so both sizes are powers of two.
				BM = Bitmap.createScaledBitmap( BM, 256, 256, true);	
			}
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, BM, 0);		
			// No mipmaps are uploaded, so the minification filter has to be a non-mipmap one such
			// as GL_NEAREST for the texture to be usable.
			gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// texImage2D has copied the pixels into GL, so the bitmap can be recycled.
			BM.recycle();
		} 
		
		// InitWoods is given the texture names only after all of them are loaded.
		Gme.InitWoods(TextureID);
		
		ByteBuffer tempBuffer = ByteBuffer.allocateDirect(Game.BackgroundFront.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());	
		BkGroundFront = tempBuffer.asFloatBuffer();
		BkGroundFront.put(Game.BackgroundFront);
		((Buffer) BkGroundFront).position(0);	
		
		tempBuffer = ByteBuffer.allocateDirect(Game.BackgroundLeft.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());	
		BkGroundLeft = tempBuffer.asFloatBuffer();
		BkGroundLeft.put(Game.BackgroundLeft);
		((Buffer) BkGroundLeft).position(0);
		
		tempBuffer = ByteBuffer.allocateDirect(Game.BackgroundRight.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());	
		BkGroundRight = tempBuffer.asFloatBuffer();
		BkGroundRight.put(Game.BackgroundRight);
		((Buffer) BkGroundRight).position(0);
		
		tempBuffer = ByteBuffer.allocateDirect(Game.BackgroundBack.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());	
		BkGroundBack = tempBuffer.asFloatBuffer();
		BkGroundBack.put(Game.BackgroundBack);
		((Buffer) BkGroundBack).position(0);		
		
		// Tile geometry for each grid size, with BG partners, is built once per context.
		tempBuffer = ByteBuffer.allocateDirect(Wood.Cube2.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());	
		VertexBuff2 = tempBuffer.asFloatBuffer();
		VertexBuff2.put(Wood.Cube2);
		((Buffer) VertexBuff2).position(0);
		
		tempBuffer = ByteBuffer.allocateDirect(Wood.Cube4.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());
		VertexBuff4 = tempBuffer.asFloatBuffer();
		VertexBuff4.put(Wood.Cube4);
		((Buffer) VertexBuff4).position(0);
		
		tempBuffer = ByteBuffer.allocateDirect(Wood.Cube6.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());
		VertexBuff6 = tempBuffer.asFloatBuffer();
		VertexBuff6.put(Wood.Cube6);
		((Buffer) VertexBuff6).position(0);
	
		tempBuffer = ByteBuffer.allocateDirect(Wood.Cube8.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());		
		VertexBuff8 = tempBuffer.asFloatBuffer();
		VertexBuff8.put(Wood.Cube8);
		((Buffer) VertexBuff8).position(0);
		
		tempBuffer = ByteBuffer.allocateDirect(Wood.Cube2BG.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());	
		VertexBuff2BG = tempBuffer.asFloatBuffer();
		VertexBuff2BG.put(Wood.Cube2BG);
		((Buffer) VertexBuff2BG).position(0);
		
		tempBuffer = ByteBuffer.allocateDirect(Wood.Cube4BG.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());
		VertexBuff4BG = tempBuffer.asFloatBuffer();
		VertexBuff4BG.put(Wood.Cube4BG);
		((Buffer) VertexBuff4BG).position(0);		
		
		tempBuffer = ByteBuffer.allocateDirect(Wood.Cube6BG.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());
		VertexBuff6BG = tempBuffer.asFloatBuffer();
		VertexBuff6BG.put(Wood.Cube6BG);
		((Buffer) VertexBuff6BG).position(0);
	
		tempBuffer = ByteBuffer.allocateDirect(Wood.Cube8BG.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());		
		VertexBuff8BG = tempBuffer.asFloatBuffer();
		VertexBuff8BG.put(Wood.Cube8BG);
		((Buffer) VertexBuff8BG).position(0);
	
	
		tempBuffer = ByteBuffer.allocateDirect(Wood.Normals.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());
		VertexNormals = tempBuffer.asFloatBuffer();
		VertexNormals.put(Wood.Normals);
		((Buffer) VertexNormals).position(0);
		
		tempBuffer = ByteBuffer.allocateDirect(Wood.TexCoor.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());
		TexCoorBuff = tempBuffer.asFloatBuffer();
		TexCoorBuff.put(Wood.TexCoor);
		((Buffer) TexCoorBuff).position(0);		
		
		tempBuffer = ByteBuffer.allocateDirect(Wood.TexCoords.length*4);	
		tempBuffer.order(ByteOrder.nativeOrder());
		TexBuff = tempBuffer.asFloatBuffer();
		TexBuff.put(Wood.TexCoords);
		((Buffer) TexBuff).position(0);
		
		// Light 0 is positional (w is 1). Its position is transformed by the modelview current at
		// this call and is not set again per frame, so it stays fixed relative to the eye while
		// the camera orbits.
		gl.glEnable(GL10.GL_LIGHTING);		
		gl.glEnable(GL10.GL_LIGHT0);			
		float[] amb = new float[]{0.5f, 0.5f, 0.5f, 1.0f };	
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, amb, 0);	
		float[] difus = new float[]{0.6f, 0.6f, 0.6f, 1.0f };
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, difus, 0);
		float[] pos = new float[]{0.5f, 0f, 1.5f, 1.0f };
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, pos, 0);		
		
	    // Seeds both timestamps so the first frame's elapsed time counts from context creation.
	    Time = SystemClock.uptimeMillis();
	    TimeTemp = Time;
	}

}
