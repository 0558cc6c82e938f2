/*
 * Shows per-level results: a four-column, ten-row grid is filled from Game.Scores[1] to
 * Game.Scores[10], and an edit box is prefilled with MainActivity.RememberUser. The Lnear1 layout
 * is made visible only when DataBase.CheckRank returns true. When the activity is destroyed, the
 * typed name is written over User.txt in the app's external files folder, stored back into
 * MainActivity.RememberUser and passed to DataBase.Save. After that, the database opened in
 * onCreate is closed.
 */
package com.app.trainyourbrain;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ResultView extends Activity {
	
	private TextView[] TX;
	private EditText ET;
	private LinearLayout LL;
	private DataBase DB;

	@Override
	public void onCreate(Bundle savedInstanceState) {
/**
 * Disable Battery move to awake mode
 */
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Window features must be requested before setContentView adds content, so this call comes
		// before it.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.resultview);
		ImageButton IB;

		ET=super.findViewById(R.id.editText1);
		// onDestroy stores the edited name back into this static field, so the last typed name
		// reappears here on the next visit.
		ET.setText(MainActivity.RememberUser);
		
		LL=findViewById(R.id.Lnear1);
		
		IB=findViewById(R.id.imageButtonBack);
		IB.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ResultView.this.finish();
			}
		});
		
		DB=new DataBase(this);
		if(DB.CheckRank())
			LL.setVisibility(View.VISIBLE);
		
		// Slots 0 to 39 are filled, four per level starting at (level-1)*4, in the order rank,
		// paired, failed, time; level 3 uses TX[8] to TX[11].
		TX=new TextView[45];
		TX[0]=super.findViewById(R.id.textView4);
		TX[1]=super.findViewById(R.id.textView5);
		TX[2]=super.findViewById(R.id.textView6);
		TX[3]=super.findViewById(R.id.textView7);
		
		TX[4]=super.findViewById(R.id.textView4_2);
		TX[5]=super.findViewById(R.id.textView5_2);
		TX[6]=super.findViewById(R.id.textView6_2);
		TX[7]=super.findViewById(R.id.textView7_2);		

		TX[8]=super.findViewById(R.id.textView4_3);
		TX[9]=super.findViewById(R.id.textView5_3);
		TX[10]=super.findViewById(R.id.textView6_3);
		TX[11]=super.findViewById(R.id.textView7_3);		
		
		TX[12]=super.findViewById(R.id.textView4_4);
		TX[13]=super.findViewById(R.id.textView5_4);
		TX[14]=super.findViewById(R.id.textView6_4);
		TX[15]=super.findViewById(R.id.textView7_4);
		
		TX[16]=super.findViewById(R.id.textView4_5);
		TX[17]=super.findViewById(R.id.textView5_5);
		TX[18]=super.findViewById(R.id.textView6_5);
		TX[19]=super.findViewById(R.id.textView7_5);		
		
		TX[20]=super.findViewById(R.id.textView4_6);
		TX[21]=super.findViewById(R.id.textView5_6);
		TX[22]=super.findViewById(R.id.textView6_6);
		TX[23]=super.findViewById(R.id.textView7_6);
		
		TX[24]=super.findViewById(R.id.textView4_7);
		TX[25]=super.findViewById(R.id.textView5_7);
		TX[26]=super.findViewById(R.id.textView6_7);
		TX[27]=super.findViewById(R.id.textView7_7);		

		TX[28]=super.findViewById(R.id.textView4_8);
		TX[29]=super.findViewById(R.id.textView5_8);
		TX[30]=super.findViewById(R.id.textView6_8);
		TX[31]=super.findViewById(R.id.textView7_8);			
		
		TX[32]=super.findViewById(R.id.textView4_9);
		TX[33]=super.findViewById(R.id.textView5_9);
		TX[34]=super.findViewById(R.id.textView6_9);
		TX[35]=super.findViewById(R.id.textView7_9);
		
		TX[36]=super.findViewById(R.id.textView4_10);
		TX[37]=super.findViewById(R.id.textView5_10);
		TX[38]=super.findViewById(R.id.textView6_10);
		TX[39]=super.findViewById(R.id.textView7_10);		
		
		// Index 0 of Game.Scores is never read; a null entry shows Not Classified and blanks its
		// other three cells.
		for(int i=1;i<11;i++){
			if(Game.Scores[i]!=null){
				// Position keeps the constructor's 0 unless it is set elsewhere, and 0 is shown as
				// Not Ranked.
				if(Game.Scores[i].Position!=0)
					TX[(i-1)*4].setText("Rank:"+String.valueOf(Game.Scores[i].Position));
				else
					TX[(i-1)*4].setText("Rank: Not Ranked");
				TX[(i-1)*4+1].setText("Paired:"+String.valueOf(Game.Scores[i].GetDone()));
				TX[(i-1)*4+2].setText("Failed:"+String.valueOf(Game.Scores[i].GetFail()));
				TX[(i-1)*4+3].setText("Time:"+String.valueOf(Game.Scores[i].GetTimeDone()));
			}
			else{
				TX[(i-1)*4].setText("Not Classified");
				TX[(i-1)*4+1].setText("");
				TX[(i-1)*4+2].setText("");
				TX[(i-1)*4+3].setText("");
			}
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		OutputStream OStream=null;
		File FLF= new File(getExternalFilesDir(null), "User.txt");
		try {
			//  true = append					false = overwrite
			OStream = new BufferedOutputStream(new FileOutputStream(FLF, false));					
			// The file is fully replaced by the name's bytes in the platform default charset; any
			// failure here is swallowed, so the name still reaches RememberUser and the database
			// below.
			OStream.write(ET.getText().toString().getBytes());
		}catch (Exception e) {
		}
		finally{
			if(OStream!=null){
				try {
					OStream.flush();
					OStream.close();
				} catch (IOException e) {
				}
			}
		}
		MainActivity.RememberUser=ET.getText().toString();
		// Save must run before close, since both use the DataBase created in onCreate.
		DB.Save(ET.getText().toString());
		DB.close();
	}
}
