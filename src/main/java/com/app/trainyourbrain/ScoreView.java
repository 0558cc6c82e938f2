/*
 * Shows saved scores from DataBase.GetScores as ten rows of five cells, one result set at a time.
 * Two buttons step the shown set through 1 to 10 with wrap-around, labelling set 10 as Total Score
 * and the others as Score Level N. Each step calls FillScreen to redraw every cell. The screen
 * opens on set 10, and the DataBase stays open until onDestroy closes it.
 */
package com.app.trainyourbrain;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

public class ScoreView extends Activity {
	private TextView[] TX;
	private TextView TXLabel;
	private DataBase DB;
	private String[][] Results;
	/**
	 * Current set shown, kept in 1 to 10; it also selects the row of Results that FillScreen
	 * reads.
	 */
	private int ResNumber=10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
/**
 * Disable Battery move to awake mode
 */
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.scoreview);
		ImageButton IB;
		DB=new DataBase(this);
		// FillScreen reads Results[1..10][0..49], so the array returned here must be at least 11
		// by 50.
		Results=DB.GetScores();
		IB=findViewById(R.id.imageButton1);
		IB.setOnClickListener(OCL);
		IB=findViewById(R.id.imageButton2);
		IB.setOnClickListener(OCL);		

		TXLabel=findViewById(R.id.textView1);
		
		// Cell index is (n-1)*5 + column for the _n views, so the _3 views hold TX[10] to TX[14].
		TX=new TextView[50];
		TX[0]=super.findViewById(R.id.textView3);
		TX[1]=super.findViewById(R.id.textView4);
		TX[2]=super.findViewById(R.id.textView5);
		TX[3]=super.findViewById(R.id.textView6);
		TX[4]=super.findViewById(R.id.textView7);
		
		TX[5]=super.findViewById(R.id.textView3_2);
		TX[6]=super.findViewById(R.id.textView4_2);
		TX[7]=super.findViewById(R.id.textView5_2);
		TX[8]=super.findViewById(R.id.textView6_2);
		TX[9]=super.findViewById(R.id.textView7_2);		

		TX[10]=super.findViewById(R.id.textView3_3);
		TX[11]=super.findViewById(R.id.textView4_3);
		TX[12]=super.findViewById(R.id.textView5_3);
		TX[13]=super.findViewById(R.id.textView6_3);
		TX[14]=super.findViewById(R.id.textView7_3);		
		
		TX[15]=super.findViewById(R.id.textView3_4);
		TX[16]=super.findViewById(R.id.textView4_4);
		TX[17]=super.findViewById(R.id.textView5_4);
		TX[18]=super.findViewById(R.id.textView6_4);
		TX[19]=super.findViewById(R.id.textView7_4);
		
		TX[20]=super.findViewById(R.id.textView3_5);
		TX[21]=super.findViewById(R.id.textView4_5);
		TX[22]=super.findViewById(R.id.textView5_5);
		TX[23]=super.findViewById(R.id.textView6_5);
		TX[24]=super.findViewById(R.id.textView7_5);		
		
		TX[25]=super.findViewById(R.id.textView3_6);
		TX[26]=super.findViewById(R.id.textView4_6);
		TX[27]=super.findViewById(R.id.textView5_6);
		TX[28]=super.findViewById(R.id.textView6_6);
		TX[29]=super.findViewById(R.id.textView7_6);
		
		TX[30]=super.findViewById(R.id.textView3_7);
		TX[31]=super.findViewById(R.id.textView4_7);
		TX[32]=super.findViewById(R.id.textView5_7);
		TX[33]=super.findViewById(R.id.textView6_7);
		TX[34]=super.findViewById(R.id.textView7_7);		

		TX[35]=super.findViewById(R.id.textView3_8);
		TX[36]=super.findViewById(R.id.textView4_8);
		TX[37]=super.findViewById(R.id.textView5_8);
		TX[38]=super.findViewById(R.id.textView6_8);
		TX[39]=super.findViewById(R.id.textView7_8);			
		
		TX[40]=super.findViewById(R.id.textView3_9);
		TX[41]=super.findViewById(R.id.textView4_9);
		TX[42]=super.findViewById(R.id.textView5_9);
		TX[43]=super.findViewById(R.id.textView6_9);
		TX[44]=super.findViewById(R.id.textView7_9);		

		TX[45]=super.findViewById(R.id.textView3_10);
		TX[46]=super.findViewById(R.id.textView4_10);
		TX[47]=super.findViewById(R.id.textView5_10);
		TX[48]=super.findViewById(R.id.textView6_10);
		TX[49]=super.findViewById(R.id.textView7_10);		
		
		FillScreen(ResNumber);
	}
	
	private View.OnClickListener OCL=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Both buttons share this listener: imageButton1 steps down and any other id steps up,
			// wrapping 1 down to 10 and 10 up to 1.
			if(v.getId()==R.id.imageButton1){
				ResNumber--;				
				if(ResNumber==0)
					ResNumber=10;
			}
			else{
				ResNumber++;
				if(ResNumber==11)
					ResNumber=1;
			}
			if(ResNumber==10)
				TXLabel.setText("Total Score");
			else
				TXLabel.setText("Score Level "+String.valueOf(ResNumber));
			FillScreen(ResNumber);
		}
	};
	
	private void FillScreen(int Level){
		for(int i=0;i<50;i++){
			// Null cells are cleared because the same views are reused for every set and would
			// otherwise keep the previous set's text.
			if(Results[Level][i]!=null){
				// i%5 picks the column: i=12 gives 2, so the third row shows Paired: plus the
				// stored value; columns 0 and 1 are shown without a prefix.
				switch(i%5){
				case 0:
					TX[i].setText(Results[Level][i]);
					break;
				case 1:
					TX[i].setText(Results[Level][i]);
					break;					
				case 2:
					TX[i].setText("Paired:"+Results[Level][i]);
					break;
				case 3:
					TX[i].setText("Failed:"+Results[Level][i]);
					break;
				case 4:
					TX[i].setText("Time:"+Results[Level][i]);
					break;						
				}
			}
			else
				TX[i].setText("");
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// This runs after super.onDestroy; Results was loaded in onCreate, so nothing reads the
		// database after this close.
		DB.close();
	}
}
