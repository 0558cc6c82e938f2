/*
 * Runs one memory-matching session in an OpenGL ES 1.x scene, with the renderer calling the
 * per-frame methods and passing the elapsed milliseconds as duration. The constructor and InitGame
 * choose a level's board size, time limit and speeds, and InitWoods then lays out randomly paired
 * wooden pieces. CloseWoods shows the pieces face up for a set time, turns them over and starts
 * the clock. DisplayTime counts down and ends the level on time-out, while DrawWoods draws the
 * pieces and, once Win reaches zero, moves to the next level or opens the result screen. Score and
 * timer digits are blocks that roll 180 degrees per unit, and each label slides toward a target
 * kept in DestinationLabelPosition; these positions, STime and the index loop counter are fields
 * shared by all the methods.
 */
package com.app.trainyourbrain;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Game
{
	/**
	 * False while the pieces are shown face up; CloseWoods sets it once it turns them over, and
	 * InitGame clears it again for each level.
	 */
	public volatile boolean Started;
	/**
	 * Holds Level*Level*4 pieces indexed by board position; CreateWoods fills every slot.
	 */
	public Wood []Piece;
	/**
	 * The board holds Level*Level*4 pieces. In progressive play it runs 1,2,3,4,2,3,4,2,3,4 for
	 * RealLevel 1 to 10, so a board has at most 64 pieces.
	 */
	public volatile int Level;
	/**
	 * Picks the row of InitGame's table (1..10), and RealLevel-1 is the Scores slot. DisplayTime
	 * forces it to 10 on time-out so that DrawWoods ends the game instead of advancing.
	 */
	public volatile int RealLevel;
	private int []Textures;
	/**
	 * Pairs still to match. 0 means the level is over, whether cleared or timed out, and DrawWoods
	 * sets -1 once the closing display reports done.
	 */
	public volatile int Win;    
	/**
	 * Number of earned bonus labels, 0 to 3, that SetBottom slides into the bottom row.
	 */
	public volatile int BonusesCounter;
	
	/**
	 * Deadline in uptime milliseconds; 0 means the clock is stopped, and DisplayTime then leaves
	 * TimeLeft alone.
	 */
	private volatile long StartTime;
	/**
	 * Loop counter shared by every drawing loop below, so none of those loops may call another
	 * method of this class that also loops over it.
	 */
	private volatile int index=0;    
	/**
	 * STime adds up frame durations in ms, both for the face-up delay in CloseWoods and for the
	 * one-second pause after a level in DrawWoods. OneNo is the target angle of the digit
	 * currently being drawn.
	 */
	private volatile float STime,OneNo;
	/**
	 * Digit 0 to 9 derived from a block's angle.
	 */
	private volatile int TextureNo;
	public  volatile float PieceLocation;
	/**
	 * Height of the horizontal axis that the digit blocks turn about; it is also passed to each
	 * bonus block.
	 */
	public  volatile float Top;
	/**
	 * RotateAngle is the bonus blocks' turn in degrees, which runs from 120 down to -240.
	 * SpeedRotation is degrees per ms for the first stretch, and HideCloseTime is how many ms the
	 * pieces stay face up.
	 */
	private float RotateAngle,SpeedRotation, HideCloseTime;   
	
	public Audio Sounds;
	
	/**
	 * Whole seconds left, which DisplayTime recomputes from StartTime on every frame.
	 */
	private volatile int TimeLeft;
	/**
	 * Set per level to 3, 4 or 5 by InitGame's table.
	 */
	public volatile int MaxBonus;
	/**
	 * Copied into the level's Score by DrawWoods when Win is 0; Fail is the value the three score
	 * digits roll to.
	 */
	public volatile int FailForLevel;
	public volatile int Fail;
	
	/**
	 * Makes sure the result screen is launched only once, even though DrawWoods keeps running
	 * every frame.
	 */
	private boolean Finish;
	private Context Ctx;
	

	/**
	 * AllowTouch means the board takes input, and while it is false DisplayTime holds the clock
	 * still. AllowTouch1 is raised by DisplayBon once the bonus blocks have finished turning.
	 */
	public volatile boolean AllowTouch,AllowTouch1;
	public int ScoreI;
	/**
	 * One flag per second value 0 to 10, so that the tick sound plays once per value rather than
	 * on every frame.
	 */
	private boolean []TTick;
	
	/**
	 * Five bonus blocks, which stay null until CreateBonus runs.
	 */
	public Bonus[] Bon;
	/**
	 * Eleven slots indexed by RealLevel-1. The array is static, and each constructor replaces it,
	 * dropping any earlier results.
	 */
	public  static Score[] Scores;
	
	/**
	 * These four walls form a box 5.6 wide and 6.64 tall around the origin, with four vertices
	 * each in triangle-strip order.
	 */
	public static final float[] BackgroundFront=new float[]{
			-2.8f, -3.32f, -2.8f,
			-2.8f, 3.32f, -2.8f,
			2.8f, -3.32f, -2.8f,
			2.8f, 3.32f, -2.8f,
	};
	
	public static final float[] BackgroundLeft=new float[]{
			-2.8f, -3.32f, 2.8f,
			-2.8f, 3.32f, 2.8f,
			-2.8f, -3.32f, -2.8f,
			-2.8f, 3.32f, -2.8f,
	};
	
	public static final float[] BackgroundRight=new float[]{
			2.8f, -3.32f, -2.8f,
			2.8f, 3.32f, -2.8f,
			2.8f, -3.32f, 2.8f,
			2.8f, 3.32f, 2.8f,
	};
	
	public static final float[] BackgroundBack=new float[]{
			2.8f, -3.32f, 2.8f,
			2.8f, 3.32f, 2.8f,
			-2.8f, -3.32f, 2.8f,
			-2.8f, 3.32f, 2.8f,
	};
	
	//Front face (triangle strip)
	public float[]Label=new float[]{
			-0.3f, 0.0f, 0.0f,
			-0.3f, 0.4f, 0.0f,
			-0.95f, 0.0f, 0.0f,
			-0.95f, 0.4f, 0.0f,
	};
		
	//Back and side faces (triangles)
	public float[]LabelBG=new float[]{
			-0.95f, 0.0f, -0.05f,
			-0.3f, 0.4f, -0.05f,
			-0.3f, 0.0f, -0.05f,
			-0.95f, 0.0f, -0.05f,
			-0.95f, 0.4f, -0.05f,
			-0.3f, 0.4f, -0.05f,
			-0.95f, 0.0f, -0.05f,
			-0.95f, 0.4f, 0.0f,
			-0.95f, 0.4f, -0.05f,
			-0.95f, 0.0f, -0.05f,
			-0.95f, 0.0f, 0.0f,
			-0.95f, 0.4f, 0.0f,
			-0.95f, 0.4f, -0.05f,
			-0.3f, 0.4f, 0.0f,
			-0.3f, 0.4f, -0.05f,
			-0.95f, 0.4f, -0.05f,
			-0.95f, 0.4f, 0.0f,
			-0.3f, 0.4f, 0.0f,
			-0.3f, 0.0f, -0.05f,
			-0.3f, 0.4f, -0.05f,
			-0.3f, 0.4f, 0.0f,
			-0.3f, 0.0f, -0.05f,
			-0.3f, 0.4f, 0.0f,
			-0.3f, 0.0f, 0.0f,
			-0.95f, 0.0f, -0.05f,
			-0.3f, 0.0f, -0.05f,
			-0.3f, 0.0f, 0.0f,
			-0.95f, 0.0f, -0.05f,
			-0.3f, 0.0f, 0.0f,
			-0.95f, 0.0f, 0.0f,
	}; 
	
	/**
	 * Front quad of a bonus label, spanning x 0.61 to 0.95 and the same 0 to 0.4 height as Label.
	 */
	public float[] BonusArr= new float[]{ 
             0.95f, 0.0f, 0.0f,
             0.95f, 0.4f, 0.0f,
             0.61f, 0.0f, 0.0f,
             0.61f, 0.4f, 0.0f,
	};
	
	/**
	 * Back and edges of the bonus label as 30 vertices, which is the 10 triangles drawn with a
	 * count of 10*3.
	 */
	public float[] BonusArrBG= new float[]{          
             0.61f, 0.0f, -0.05f,
             0.95f, 0.4f, -0.05f,
             0.95f, 0.0f, -0.05f,
             0.61f, 0.0f, -0.05f,
             0.61f, 0.4f, -0.05f,
             0.95f, 0.4f, -0.05f,
             0.61f, 0.0f, -0.05f,
             0.61f, 0.4f, 0.0f,
             0.61f, 0.4f, -0.05f,
             0.61f, 0.0f, -0.05f,
             0.61f, 0.0f, 0.0f,
             0.61f, 0.4f, 0.0f,
             0.61f, 0.4f, -0.05f,
             0.95f, 0.4f, 0.0f,
             0.95f, 0.4f, -0.05f,
             0.61f, 0.4f, -0.05f,
             0.61f, 0.4f, 0.0f,
             0.95f, 0.4f, 0.0f,
             0.95f, 0.0f, -0.05f,
             0.95f, 0.4f, -0.05f,
             0.95f, 0.4f, 0.0f,
             0.95f, 0.0f, -0.05f,
             0.95f, 0.4f, 0.0f,
             0.95f, 0.0f, 0.0f,
             0.61f, 0.0f, -0.05f,
             0.95f, 0.0f, -0.05f,
             0.95f, 0.0f, 0.0f,
             0.61f, 0.0f, -0.05f,
             0.95f, 0.0f, 0.0f,
             0.61f, 0.0f, 0.0f,
    	};
	 
	//Six faces of a digit block, four vertices each (triangle strips)
	public float[]Counter = new float[]{ 
             0.95f, -0.4f, 0.0f, 
             0.95f, 0.0f, 0.0f,
             0.75f, -0.4f, 0.0f,
             0.75f, 0.0f, 0.0f,
             
             0.95f, 0.0f, -0.05f,
             0.75f, 0.0f, -0.05f,
             0.95f, 0.0f, 0.0f,
             0.75f, 0.0f, 0.0f,
             
             0.95f, 0.0f, -0.05f,
             0.95f, -0.4f, -0.05f,
             0.75f, 0.0f, -0.05f,
             0.75f, -0.4f, -0.05f,
             
             0.95f, -0.4f, -0.05f,
             0.75f, -0.4f, -0.05f,
             0.95f, -0.4f, 0.0f,
             0.75f, -0.4f, 0.0f,
             
             0.75f, -0.4f, 0.0f,
             0.75f, 0.0f, 0.0f,
             0.75f, -0.4f, -0.05f,
             0.75f, 0.0f, -0.05f,
             
             0.95f, -0.4f, 0.0f,
             0.95f, 0.0f, 0.0f,
             0.95f, -0.4f, -0.05f,
             0.95f, 0.0f, -0.05f,
      };
	
	/**
	 * Back and edges of a 0.2 by 0.4 by 0.05 digit block as 10 triangles, matching the Counter
	 * volume.
	 */
	public float[]CounterBG= new float[]{   
                   0.75f, -0.4f, -0.05f,
                   0.95f, 0.0f, -0.05f,
                   0.95f, -0.4f, -0.05f,
                   0.75f, -0.4f, -0.05f,
                   0.75f, 0.0f, -0.05f,
                   0.95f, 0.0f, -0.05f,
                   0.75f, -0.4f, -0.05f,
                   0.75f, 0.0f, 0.0f,
                   0.75f, 0.0f, -0.05f,
                   0.75f, -0.4f, -0.05f,
                   0.75f, -0.4f, 0.0f,
                   0.75f, 0.0f, 0.0f,
                   0.75f, 0.0f, -0.05f,
                   0.95f, 0.0f, 0.0f,
                   0.95f, 0.0f, -0.05f,
                   0.75f, 0.0f, -0.05f,
                   0.75f, 0.0f, 0.0f,
                   0.95f, 0.0f, 0.0f,
                   0.95f, -0.4f, -0.05f,
                   0.95f, 0.0f, -0.05f,
                   0.95f, 0.0f, 0.0f,
                   0.95f, -0.4f, -0.05f,
                   0.95f, 0.0f, 0.0f,
                   0.95f, -0.4f, 0.0f,
                   0.75f, -0.4f, -0.05f,
                   0.95f, -0.4f, -0.05f,
                   0.95f, -0.4f, 0.0f,
                   0.75f, -0.4f, -0.05f,
                   0.95f, -0.4f, 0.0f,
                   0.75f, -0.4f, 0.0f,
             };
	
	/**
	 * Angle of each digit block about the x axis, in degrees, equal to the shown value times 180.
	 * Slots 0 to 2 are score digits and slots 4 to 6 are timer digits.
	 */
	private float[]Angle;

	/**
	 * Lev == 1 starts the progressive game at the first level. Any other Lev plays one level, whose
	 * RealLevel is Lev plus three times Diff, e.g. Lev 2 and Diff 1 give 5. The result must fall in
	 * 1..10 for InitGame's table and the Scores index.
	 */
	public Game(Context cc,int Lev,int Diff)
	{
		Ctx=cc;
		// The constructor creates one Audio per game; DrawWoods frees its memory before leaving
		// for the result screen.
		Sounds = new Audio(cc);
		BonusesCounter=0;
		if(Lev==1)
		{
            Level=1;
			this.RealLevel=1;
			
			this.OneLevel=false;
		}
		else
		{
			Level=Lev;
			// Lev 3 with Diff 2, for example, gives RealLevel 9 with a Level 3 board, the same
			// pair that progressive play reaches at its ninth step.
			this.RealLevel=Lev+(Diff*3);
			
			this.OneLevel=true;
		}
		
		this.CountToBonus=0;
		
		// Eight slots are allocated, though only 0 to 2 and 4 to 6 are read as digit angles.
		this.Angle = new float[8];   
		
		this.Bon=new Bonus[5];
		
		Scores=new Score[11];
		
		// There are 13 slots: 0 to 7 are vertical offsets of the top row and 8 to 12 are
		// horizontal offsets of the bottom row.
		DestinationLabelPosition= new float[13];
		CurrentLabelPosition= new float[13];
		
		Finish=false;

		TTick=new boolean[11];
	
		// InitGame has to come last, because it writes into the arrays allocated above.
		InitGame();
	
	}
	
		
	private void InitGame()
	{
		
		// Re-arms the countdown tick sound for seconds 0 to 10.
		for(index=0;index<11;index++)
		{
			TTick[index]=true;
		}
			
					// This is one pair per two pieces; Level 3 gives 36 pieces and Win 18.
					Win=Level*Level*2;
				
					// Zero keeps DisplayTime from counting down until CloseWoods calls StartTime.
					StartTime=0;
				
					FailForLevel=0;
					// TimeLeft is in seconds and HideCloseTime in ms. Any RealLevel outside 1..10
					// would keep the previous values, and Scores[RealLevel-1] would then be out of
					// range.
					switch(RealLevel)
					{
                      
						case 1:
							TimeLeft=15;
							MaxBonus=3;
							SpeedRotation=0.1f;	
							HideCloseTime=1000;
							
						break;
						
						case 2:
							TimeLeft=30;
							MaxBonus=3;
							SpeedRotation=0.22f;	
							HideCloseTime=3000;
						break;
						
						case 3:
							TimeLeft=120;
							MaxBonus=3;
							SpeedRotation=0.22f;	
							HideCloseTime=3000;
						break;
						
						case 4:
							TimeLeft=350;
							MaxBonus=3;
							SpeedRotation=0.22f;	
							HideCloseTime=3000;
						break;
						
						case 5:
							TimeLeft=20;
							MaxBonus=4;
							SpeedRotation=0.25f;		
							HideCloseTime=2200;
						break;
						
						case 6:
							TimeLeft=90;
							MaxBonus=4;
							SpeedRotation=0.25f;	
							 HideCloseTime=2200;
						break;
						
						case 7:
							TimeLeft=280;
							MaxBonus=4;
							SpeedRotation=0.25f;	
							HideCloseTime=2200;
						break;
						
						case 8:
							TimeLeft=15;
							MaxBonus=5;
							SpeedRotation=0.28f;									
							HideCloseTime=1500;
						break;
						
						case 9:
							TimeLeft=70;
							MaxBonus=5;
							SpeedRotation=0.28f;										
							HideCloseTime=1500;
						break;
						
						case 10:
							TimeLeft=240;
							MaxBonus=5;
							SpeedRotation=0.28f;																
							HideCloseTime=1500;
						break;	
					}
					ScoreI=RealLevel-1;
					Scores[ScoreI]=new Score(TimeLeft,Win);
					
					// For TimeLeft 120 this gives angles 21600, 2160 and 180. The digit rule in
					// DisplayTime reads these as 0, 2 and 1, so the blocks start out showing 120
					// with no rolling.
					Angle[4]=TimeLeft*180;
					
					Angle[5]=(TimeLeft/10)*180;
					Angle[6]=(TimeLeft/100)*180;
					
					AllowTouch=false;
					AllowTouch1=false;
					Started=false;      
					   
					  
					// Level 4 gives 64 pieces, which uses face textures 0 to 31.
					Piece=new Wood[Level*Level*4];
					
					STime=0;
																
					// The lists are made new here because CreateWoods appends to them without
					// clearing them first.
					PiecesToMix = new LinkedList<Integer>();
				    MixedPieces = new LinkedList<Integer>();	
				    
				    // The top labels start 0.5 up and the bottom ones off to the side. Current
				    // equals destination, so nothing slides until SetTop or SetBottom changes a
				    // target.
				    DestinationLabelPosition[0]=0.5f;
					DestinationLabelPosition[1]=0.5f;
					DestinationLabelPosition[2]=0.5f;
					DestinationLabelPosition[3]=0.5f;
					DestinationLabelPosition[4]=0.5f;
					DestinationLabelPosition[5]=0.5f;
					DestinationLabelPosition[6]=0.5f;
					DestinationLabelPosition[7]=0.5f;
					DestinationLabelPosition[8]=1.8f;
					DestinationLabelPosition[9]=1.4f;
					DestinationLabelPosition[10]=1.0f;
					DestinationLabelPosition[11]=-1.0f;
					DestinationLabelPosition[12]=-1.5f;
				    
				    CurrentLabelPosition[0]=0.5f;
					CurrentLabelPosition[1]=0.5f;
					CurrentLabelPosition[2]=0.5f;
					CurrentLabelPosition[3]=0.5f;
					CurrentLabelPosition[4]=0.5f;
					CurrentLabelPosition[5]=0.5f;
					CurrentLabelPosition[6]=0.5f;
					CurrentLabelPosition[7]=0.5f;
					CurrentLabelPosition[8]=1.8f;
					CurrentLabelPosition[9]=1.4f;
					CurrentLabelPosition[10]=1.0f;
					CurrentLabelPosition[11]=-1.0f;
					CurrentLabelPosition[12]=-1.5f;
					
	}
	
	/**
	 * Exact equality works here, because the sliding code clamps to the destination value itself.
	 */
	public boolean IsBottomSet()
	{
		
		if(CurrentLabelPosition[12]==0.0f)
		return true;
		else
		return false;
			
	}
	
	/**
	 * With BonusesCounter 2, slots 9 and 10 slide in and slot 8 stays out. Slots 11 and 12 always
	 * come in.
	 */
	public void SetBottom()
	{
		
		if(BonusesCounter>2)
		DestinationLabelPosition[8]=0.0f;
		if(BonusesCounter>1)
		DestinationLabelPosition[9]=0.0f;
		if(BonusesCounter>0)
		DestinationLabelPosition[10]=0.0f;
		
		DestinationLabelPosition[11]=0.0f;
		DestinationLabelPosition[12]=0.0f;
				
	}
	
	public void SetTop()
	{
		
		DestinationLabelPosition[0]=0.0f;
		DestinationLabelPosition[1]=0.0f;
		DestinationLabelPosition[2]=0.0f;
		DestinationLabelPosition[3]=0.0f;
		DestinationLabelPosition[4]=0.0f;
		DestinationLabelPosition[5]=0.0f;
		DestinationLabelPosition[6]=0.0f;
		DestinationLabelPosition[7]=0.0f;
				
	}
	
	/**
	 * Sends the eight top slots back up to their starting offset of 0.5.
	 */
	public void UnSetTop()
	{
		
		DestinationLabelPosition[0]=0.5f;
		DestinationLabelPosition[1]=0.5f;
		DestinationLabelPosition[2]=0.5f;
		DestinationLabelPosition[3]=0.5f;
		DestinationLabelPosition[4]=0.5f;
		DestinationLabelPosition[5]=0.5f;
		DestinationLabelPosition[6]=0.5f;
		DestinationLabelPosition[7]=0.5f; 
				
	}
	
	/**
	 * This is the mirror of SetBottom. With BonusesCounter 1, slots 8 and 9 slide back out and
	 * slot 10 stays.
	 */
	public void UnSetBottomOne()
	{
		
		if(BonusesCounter<=2)
		DestinationLabelPosition[8]=1.8f;
		if(BonusesCounter<=1)
		DestinationLabelPosition[9]=1.4f;
		if(BonusesCounter==0)
		DestinationLabelPosition[10]=1.0f;
						
	}
	
	/**
	 * Sends every bottom slot back to its starting offset.
	 */
	public void UnSetBottom()
	{
		
		DestinationLabelPosition[8]=1.8f;
		DestinationLabelPosition[9]=1.4f;
		DestinationLabelPosition[10]=1.0f;
		DestinationLabelPosition[11]=-1.0f;
		DestinationLabelPosition[12]=-1.5f;
				
	}
	
	/**
	 * This must run after the constructor and before DrawWoods. Txt supplies piece faces at 0 to
	 * 31, the shared side texture at 32, digits at 37 to 46 and bonus faces from 38 on.
	 */
	public void InitWoods(int Txt[])
	{
		Textures=Txt;  
		
	    CreateWoods(SystemClock.uptimeMillis());
	}
	
	private  List<Integer> PiecesToMix;
	private  List<Integer> MixedPieces;

	
	/**
	 * Mixes the bonus indices and creates a bonus block for each of them.
	 * @param sTime  seed for the mixing
	 */
	public void CreateBonus(long sTime)
	{
	      PiecesToMix.clear();
	      MixedPieces.clear();
	      
	      // Candidates are the five bonus ids 0 to 4, and the loop below runs once per Bon slot.
	      for (int i = 0; i < 5; i++) 
	      {
	         PiecesToMix.add(i);
	      }
	      int r;
	      Random ran = new Random();
	      for (int i = 0; i < Bon.length; i++) 
	      {
	    	  // Reseeding before each draw makes every pick the first value of sTime's sequence
	    	  // for the current list size, so equal sTime gives an equal order.
	    	  ran.setSeed(sTime);  
	         r = ran.nextInt(PiecesToMix.size());
	         MixedPieces.add(PiecesToMix.get(r));
	         PiecesToMix.remove(r);
	      }
	           
	      	for (int i = 0; i < Bon.length; i++) 
	      	{
	      		// Texture 38 plus the drawn id gives the bonus face, and 32 is the shared side.
	      		Bon[i]=new Bonus(Textures[38+MixedPieces.get(i)],Textures[32],MixedPieces.get(i));
	      	}
	      	
	    }
	
	/**
	 * Mixes the pieces and creates the wooden pieces in pairs sharing one texture.
	 * @param sTime  seed for the mixing
	 */
	private void CreateWoods(long sTime)
	{
			
			// The lists must be empty on entry; InitGame guarantees this by replacing both lists.
			for (int i = 0; i < Piece.length; i++) 
		      {
		        PiecesToMix.add(i);
		      }
			    int r;
		      	Random ran = new Random();
		      	for (int i = 0; i < Piece.length; i++) 
		      	{
		    		// As in CreateBonus, each pick is reseeded with sTime, so the layout depends
		    		// only on sTime and the piece count.
		    		ran.setSeed(sTime);  
		          r = ran.nextInt(PiecesToMix.size());
		          MixedPieces.add(PiecesToMix.get(r));
		          PiecesToMix.remove(r);
		      	}
		           
		      	// Entries i and i+1 of the shuffled order get the same face Textures[i/2]. For 16
		      	// pieces, the positions at shuffled entries 6 and 7 share texture 3.
		      	for (int i = 0; i < Piece.length; i+=2) 
		      	{
		      		Piece[MixedPieces.get(i)]=new Wood(Textures[i/2],Textures[32],MixedPieces.get(i));
		      		Piece[MixedPieces.get(i)].SetLevel(Level);	      		
		      		Piece[MixedPieces.get(i+1)]=new Wood(Textures[i/2],Textures[32],MixedPieces.get(i+1));		      		
		      		Piece[MixedPieces.get(i+1)].SetLevel(Level);
		      	}
				      	
	}

	/**
	 * Called each frame before play starts. Pieces stay face up for HideCloseTime ms, for example
	 * 1000 on RealLevel 1, and then turn over.
	 */
	public void CloseWoods(long mSec, float duration)
	{
			
		if(Started==false)
		{
		 STime=STime+duration;
		  // After 500 ms the labels begin sliding in. Every HideCloseTime is at least 1000, so
		  // this always happens before the pieces close.
		  if(STime>500)
		  {
			  SetBottom();
			  SetTop();
		  }
		
		  if(STime>HideCloseTime)
		   {
			   
			  // The 180-degree turn flips all pieces face down before input is allowed.
			  for(index=0;index<Level*Level*4;index++)
			  {
				  Piece[index].Rotate(180);
			  }
			  AllowTouch=true;
			  Started=true;
			  STime=0;
			  // Resetting STime lets DrawWoods reuse it for the end-of-level pause.
			  StartTime(mSec);
		   }
		}

	}
	
	/**
	 * The deadline is the given time plus the remaining seconds; Time 10000 with TimeLeft 15 gives
	 * 25000.
	 */
	public void StartTime(long Time)
	{
		StartTime=Time+TimeLeft*1000;
	}
	
	/**
	 * Restarts the bonus turn from 120 degrees and sets CountToBonus to -100, which DisplayBon
	 * later raises.
	 */
	public void SetBonusOnPosition()
	{
		Sounds.PlayBonus();
		Bonus.Order=0;	
		CountToBonus=-100;			
		RotateAngle=120;
		Bonus.OrderClick=0;
	}
	
	public volatile int CountToBonus;
	
	/**
	 * The bonus blocks turn at SpeedRotation until -60 and 0.4 degrees per ms faster after that.
	 * On RealLevel 1 this takes 180/0.1 = 1800 ms, then 180/0.5 = 360 ms to reach -240.
	 */
	public void DisplayBon(FloatBuffer[] BonVP,GL10 gl,float duration,float FailUpBonV,FloatBuffer []BonVPBG,
			FloatBuffer BonNPBG,FloatBuffer BonTCPBG,FloatBuffer BonTCP)
	{
		if(-240.0f!=RotateAngle)
		{
			RotateAngle=RotateAngle-SpeedRotation*duration;
			if(RotateAngle<-60)
			RotateAngle=RotateAngle-0.4f*duration;
			// The clamp makes the exact comparison with -240 above succeed once the turn has
			// finished.
			if(RotateAngle<-240)
				RotateAngle=-240;
		}
		else
		{
		
			// Input is allowed while a click order is in progress, meaning OrderClick is neither
			// -1 nor 5.
			if(Bonus.OrderClick!=-1&&Bonus.OrderClick!=5)
			{
				AllowTouch1=true;		
			}
			else
			{
				
				// This waits until all five blocks report Down == -2. If pairs remain it brings
				// the bottom labels back in, and it adds 100 per frame, so -100 becomes 0 on the
				// first such frame.
				if(Bon[0].Down==-2&&Bon[1].Down==-2
						&&Bon[2].Down==-2&&Bon[3].Down==-2&&Bon[4].Down==-2)
				{
					if(Win!=0)
					SetBottom();
					CountToBonus+=100;
				}
			}
		}
			
		for (index = 0; index < 5; index++)
		{
			// A null check skips slots that CreateBonus has not yet filled.
			if(Bon[index]!=null)
			Bon[index].DisplayingBonus(gl, BonVP[index], RotateAngle,Top,index,duration,FailUpBonV,BonVPBG[index],BonNPBG,BonTCPBG,BonTCP);		
		}
		
	}
		
	public void DrawWoods(GL10 gl,long mSec, float duration,FloatBuffer TexCoords,FloatBuffer TexCoor,
			FloatBuffer Normals,FloatBuffer Cube,FloatBuffer CubeBG)
	{
		// Normal play just draws every piece.
		if (Win>0)
		for (index = 0; index < Level*Level*4; index++) 
		{
			Piece[index].Displaying(gl,mSec, duration,Win,TexCoords,TexCoor,Normals,Cube,CubeBG);
		}
		else
		if (Win==0)
		{
  
			// The level result is recorded on every frame while Win is 0, and then any piece
			// reporting that it is done moves Win to -1.
			Scores[ScoreI].SetFail(FailForLevel);
			Scores[ScoreI].SetTimeDone(TimeLeft);
			for (index = 0; index < Level*Level*4; index++) 
			{
				if(Piece[index].Displaying(gl,mSec, duration,Win,TexCoords,TexCoor,Normals,Cube,CubeBG)==true)
					Win=-1;
			}
    	}
		else  
		{
			// The pieces stay visible for 1000 ms after the level ends, and then the game
			// advances.
			STime=STime+duration;
			
			if(STime<=1000)
			{
				for (index = 0; index < Level*Level*4; index++) 
				{
					Piece[index].Displaying(gl,mSec, duration,Win,TexCoords,TexCoor,Normals,Cube,CubeBG);
				}
			}
			else
			{
			
				
				// The level advances only in progressive play below RealLevel 10. For example,
				// RealLevel 7 becomes 8, Level goes 4 to 5, then 8-3 = 5, and 5-3 gives 2.
				if(RealLevel<10&&OneLevel==false)
				{
				RealLevel++;
		
		
				Level++;
				if(RealLevel>4)
				Level=RealLevel-3;
				if(RealLevel>7)
				Level=Level-3;
				
				InitGame();
				// InitGame has just replaced the lists and the Piece array, so the board is
				// rebuilt with a fresh layout seeded by mSec.
				CreateWoods(mSec);
				
				}
				else
				{
				  // The result screen is opened only once, since DrawWoods keeps running until the
				  // activity finishes.
				  if(Finish==false)
				  {
					  Sounds.ClearMemory();
					  Finish=true;	
					  Intent intent = new Intent();	     
					  intent.setClass(Ctx,ResultView.class);
					  Ctx.startActivity(intent); 
					  GLRenderer.MGA.finish();
				  }	
				  	
					
				}
			}			
		}
	}
	
	private volatile float []DestinationLabelPosition;
	private volatile float []CurrentLabelPosition;

	/**
	 * Draws the two top labels, which use slots 3 and 7 for both position and vertex buffer and
	 * textures 47 and 48.
	 */
	public void Labels(GL10 gl,FloatBuffer
			[] FB,int txt[],float duration,
			FloatBuffer []SideVBO,FloatBuffer SideNB,FloatBuffer SideTB,FloatBuffer FrontTB)
	{			
		for(index=0;index<2;index++)
		{
				
			gl.glPushMatrix();
			
			// Each label moves 0.0012 units per ms toward its target, so the 0.5 drop takes about
			// 417 ms. It clamps so that it stops exactly on the target.
			if(CurrentLabelPosition[3+index*4]>DestinationLabelPosition[3+index*4])	
			{
				CurrentLabelPosition[3+index*4]-=0.0012f*duration;
				if(CurrentLabelPosition[3+index*4]<DestinationLabelPosition[3+index*4])
					CurrentLabelPosition[3+index*4]=DestinationLabelPosition[3+index*4];
				
			}
			if(CurrentLabelPosition[3+index*4]<DestinationLabelPosition[3+index*4])	
			{
				CurrentLabelPosition[3+index*4]+=0.0012f*duration;
				if(CurrentLabelPosition[3+index*4]>DestinationLabelPosition[3+index*4])
					CurrentLabelPosition[3+index*4]=DestinationLabelPosition[3+index*4];
				
			}
			
			gl.glTranslatef(0,CurrentLabelPosition[3+index*4],0);
			
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, FrontTB);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, FB[3+4*index]);
			
			TextureNo=(int)(((Angle[index]+90)/180)%10);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[47+index]);
			gl.glNormal3f(0.0f, 0.0f, 1.0f);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			
			// The normal array is used only for the 30 side vertices. It is switched off again so
			// the fixed normals set with glNormal3f apply to later draws.
			gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
			
			gl.glTexCoordPointer(3, GL10.GL_FLOAT, 0, SideTB);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, SideVBO[4*(index+1)-1]);
			
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[32]);		
			gl.glNormalPointer(GL10.GL_FLOAT,0, SideNB);   		
			gl.glDrawArrays(GL10.GL_TRIANGLES,0,10*3);					
			gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
			
			gl.glPopMatrix();
						
		}	
		
	}
		
	public void LabelsBottom(GL10 gl,FloatBuffer FB,int txt,int sideTxt
		,float duration,int identifier,FloatBuffer SideVBO,FloatBuffer SideNB,FloatBuffer SideTB,
		FloatBuffer FrontTB)
	{
		
		// Bonus slots 8 to 10 are drawn only once earned or while still sliding, and slots 11 and
		// 12 are always drawn.
		if((identifier==8&&BonusesCounter==3)||(identifier==9&&BonusesCounter>=2)||(identifier==10&&BonusesCounter>=1)||CurrentLabelPosition[identifier]!=DestinationLabelPosition[identifier]||identifier>10)
		{
			gl.glPushMatrix();
			
			if(CurrentLabelPosition[identifier]>DestinationLabelPosition[identifier])	
			{
				// Bottom labels slide five times faster than top ones, at 0.006 units per ms, so
				// 1.8 units take 300 ms.
				CurrentLabelPosition[identifier]-=0.006f*duration;
				if(CurrentLabelPosition[identifier]<DestinationLabelPosition[identifier])
					CurrentLabelPosition[identifier]=DestinationLabelPosition[identifier];
				
			}
			if(CurrentLabelPosition[identifier]<DestinationLabelPosition[identifier])	
			{
				CurrentLabelPosition[identifier]+=0.006f*duration;
				if(CurrentLabelPosition[identifier]>DestinationLabelPosition[identifier])
					CurrentLabelPosition[identifier]=DestinationLabelPosition[identifier];
				
			}
					
			gl.glTranslatef(CurrentLabelPosition[identifier],0,0);
			
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, FrontTB);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, FB);
					
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt);
			gl.glNormal3f(0.0f, 0.0f, 1.0f);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			
			gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
			
			gl.glTexCoordPointer(3, GL10.GL_FLOAT, 0, SideTB);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, SideVBO);
			
			gl.glBindTexture(GL10.GL_TEXTURE_2D, sideTxt);		
			gl.glNormalPointer(GL10.GL_FLOAT,0, SideNB);   		
			gl.glDrawArrays(GL10.GL_TRIANGLES,0,10*3);					
			gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
            		
			gl.glPopMatrix();
		}
		
	}
	
	

	/**
	 * Updates the countdown and draws the three timer digits from slots 4 to 6, with units in 4,
	 * tens in 5 and hundreds in 6.
	 */
	public void DisplayTime(GL10 gl, FloatBuffer []FB,int txt[],long mSec, float duration)
	{
		if(StartTime!=0)
		{
			// While input is blocked the deadline keeps moving forward, which freezes TimeLeft.
			if(AllowTouch==false) StartTime=mSec+TimeLeft*1000;
			else
			{
				// Long division truncates toward zero, so from -1 to -999 ms past the deadline
				// TimeLeft is still 0. The time-out fires only at -1000 ms.
				TimeLeft=(int)((StartTime-mSec)/1000);
    	
    			if(TimeLeft<0)
    			{
    				TimeLeft=0;
    				StartTime=0;
    				// Time ran out with pairs left, so the level is lost. RealLevel 10 sends
    				// DrawWoods to the result screen instead of another level.
    				if(Win!=0)//lose
    				{
    					AllowTouch=false;
    					Scores[ScoreI].SetDone(Win);
     					Win=0;	
     					RealLevel=10;  
     					UnSetBottom();
    					UnSetTop();
    					
    				}
    			}
			}
		}
		
		for(index=4;index<7;index++)
		{
			// TimeLeft is 0 to 10 here and indexes the 11 TTick flags; the flag makes the tick
			// sound once per second.
			if(TimeLeft<=10&&TTick[TimeLeft]==true)
			{
				Sounds.PlayTimerCount();
				TTick[TimeLeft]=false;
			}
			
			// The whole quotient is used, not one digit, so the angle falls by 180 on every
			// second. For example, 120 and index 5 give 12*180 = 2160.
			OneNo=(int)(TimeLeft/Math.pow(10,index-4))*180;
				
			if(Angle[index]!=OneNo)
			{
				// Counting down rolls the block back 0.8 degrees per ms and clamps on reaching the
				// target.
				Angle[index]=Angle[index]-0.8f*duration;		
				if(OneNo>Angle[index])
				Angle[index]=OneNo;
				
			}
						
			
			gl.glPushMatrix();
			
			if(CurrentLabelPosition[index]>DestinationLabelPosition[index])	
			{
				CurrentLabelPosition[index]-=0.0012f*duration;
				if(CurrentLabelPosition[index]<DestinationLabelPosition[index])
					CurrentLabelPosition[index]=DestinationLabelPosition[index];
				
			}
			if(CurrentLabelPosition[index]<DestinationLabelPosition[index])	
			{
				CurrentLabelPosition[index]+=0.0012f*duration;
				if(CurrentLabelPosition[index]>DestinationLabelPosition[index])
					CurrentLabelPosition[index]=DestinationLabelPosition[index];
				
			}
			
			
			
			gl.glTranslatef(0,CurrentLabelPosition[index],0);
									
			// Turning about the line at height Top and z -0.025, the middle of the 0.05-deep
			// block, makes the block roll in place.
			gl.glTranslatef(0,Top,-0.025f);
			
			gl.glRotatef(Angle[index],1.0f, 0, 0);
			
			gl.glTranslatef(0,-Top,0.025f);
	
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, FB[index]);  
			   					
			// Adding 90 switches the digit at the half turn, when the block is edge on. 179
			// degrees reads 1 and 89 reads 0; the float modulo 10 keeps the units digit.
			TextureNo=(int)(((Angle[index]+90)/180)%10);
			// Each step is a 180-degree flip, so even digits go on the front face and odd ones on
			// the back, which is the face showing at that moment.
			if(TextureNo%2==0)
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[37+TextureNo]);
			else
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[32]);
			gl.glNormal3f(0.0f, 0.0f, 1.0f); 
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);    
			  
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[32]);
			gl.glNormal3f(0.0f, 1.0f, 0.0f);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 4, 4);
			
			if(TextureNo%2==1) 
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[37+TextureNo]);
			else
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[32]);
			gl.glNormal3f(0.0f, 0.0f,-1.0f); 
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 8, 4);    
			  
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[32]);
			gl.glNormal3f(0.0f, -1.0f, 0.0f);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 12, 4);  
		    	         
	        gl.glNormal3f(-1.0f, 0.0f, 0.0f);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 16, 4);  
		    	          
	        gl.glNormal3f(1.0f, 0.0f, 0.0f);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP,20, 4);  
			
			gl.glPopMatrix();
			
			
		}
		
				
	}
	
	/**
	 * Draws the three score digits in slots 0 to 2, units first, rolling up toward Fail.
	 */
	public void DisplayScore(GL10 gl,FloatBuffer []FB, 
    		int txt[],float duration)
	{   
		for(index=0;index<3;index++)
		{
			
			
		    // Fail 37 gives targets 6660 for units, 540 for tens and 0 for hundreds.
		    OneNo=(int)(Fail/Math.pow(10,index))*180;
				
			if(Angle[index]!=OneNo)
			{
				// Unlike the timer, these blocks roll forward at 1 degree per ms and clamp when
				// they pass the target.
				Angle[index]=Angle[index]+1.0f*duration;		
				if(OneNo<Angle[index])
				Angle[index]=OneNo;
				
			}
		
			
			gl.glPushMatrix();
			
			if(CurrentLabelPosition[index]>DestinationLabelPosition[index])	
			{
				CurrentLabelPosition[index]-=0.0012f*duration;
				if(CurrentLabelPosition[index]<DestinationLabelPosition[index])
					CurrentLabelPosition[index]=DestinationLabelPosition[index];
				
			}
			if(CurrentLabelPosition[index]<DestinationLabelPosition[index])	
			{
				CurrentLabelPosition[index]+=0.0012f*duration;
				if(CurrentLabelPosition[index]>DestinationLabelPosition[index])
					CurrentLabelPosition[index]=DestinationLabelPosition[index];
				
			}
			
			
			
			gl.glTranslatef(0,CurrentLabelPosition[index],0);
									
			gl.glTranslatef(0,Top,-0.025f);
			
			gl.glRotatef(Angle[index],1.0f, 0, 0);
			
			gl.glTranslatef(0,-Top,0.025f);
		    
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, FB[index]);  
			   					
			TextureNo=(int)(((Angle[index]+90)/180)%10);
			if(TextureNo%2==0)
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[37+TextureNo]);
			else
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[32]);
			gl.glNormal3f(0.0f, 0.0f, 1.0f); 
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);    
			  
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[32]);
			gl.glNormal3f(0.0f, 1.0f, 0.0f);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 4, 4);
			
			if(TextureNo%2==1) 
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[37+TextureNo]);
			else
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[32]);
			gl.glNormal3f(0.0f, 0.0f,-1.0f);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 8, 4);    
			  
			gl.glBindTexture(GL10.GL_TEXTURE_2D, txt[32]);
			gl.glNormal3f(0.0f, -1.0f, 0.0f);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 12, 4);  
		   	         
	        gl.glNormal3f(-1.0f, 0.0f, 0.0f);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 16, 4);   
		     	          
	        gl.glNormal3f(1.0f, 0.0f, 0.0f);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP,20, 4);  
			
			gl.glPopMatrix();
		}
	}

	/**
	 * True when the constructor got a single level to play, which stops DrawWoods from advancing
	 * to the next one.
	 */
	private boolean OneLevel;

}
