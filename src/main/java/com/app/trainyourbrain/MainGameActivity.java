/*
 * Full-screen portrait activity that hosts the OpenGL game view for the level and difficulty
 * passed in the launching Intent. It forwards pause and resume to the view, asks for confirmation
 * on Back, and releases the music player when destroyed.
 */
package com.app.trainyourbrain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class MainGameActivity extends Activity {
	private GLCanvas GLC;
	
	DialogInterface.OnClickListener DialogNo = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	};

	DialogInterface.OnClickListener DialogYes = new DialogInterface.OnClickListener() {
    	@Override
    	public void onClick(DialogInterface dialog, int which) {
			// Exceptions from freeing sounds are ignored so the activity still finishes.
			try { GLC.Rend.Gme.Sounds.ClearMemory(); }	catch (Exception e) {}
    		MainGameActivity.this.finish();
    	}
    };

	@Override
    public void onCreate(Bundle savedInstanceState) {
	     Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay(); 
	     WindowManager.LayoutParams lp = getWindow().getAttributes();
	     DisplayMetrics dm = new DisplayMetrics();
	     display.getMetrics(dm);
	     // Caps the window at 1.91 × width on taller screens: 1080 × 2400 has a ratio of 2.22, so
	     // the height becomes (int) 2062.8 = 2062.
	     if (((double)dm.heightPixels / (double)dm.widthPixels) > 1.91) {
			lp.height = (int)(dm.widthPixels * 1.91);
	     }
	     getWindow().setAttributes(lp);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	   	requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// getInt returns 0 for a missing key; extras itself must be non-null, which MainActivity
		// ensures by always adding Diff.
		GLC = new GLCanvas(this, extras.getInt("Lev"), extras.getInt("Diff"));
		setContentView(GLC);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Lets the renderer stop the game and music while the activity is hidden.
		GLC.Pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		GLC.Resume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// ClearMemory only stops and resets the music player, and onPause still asks it whether it
		// plays, so it is released here, once the screen is gone.
		GLC.Rend.Gme.Sounds.MP.release();
	}

	@Override
	public void onBackPressed(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to finish the game?");
		builder.setPositiveButton("Yes", DialogYes);
        builder.setNegativeButton("No", DialogNo);
		AlertDialog Alert = builder.create();
		Alert.show();
	}
}
