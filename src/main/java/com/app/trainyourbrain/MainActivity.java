/*
 * Start screen of the game. On launch it either shows a help dialog about the bonus task, when
 * User.txt is missing from the app's external files folder, or reads the file's first line into
 * the static RememberUser. Four level buttons open MainGameActivity with a level from 1 to 4 and
 * the chosen difficulty, one button cycles the difficulty, and one opens ScoreView.
 */
package com.app.trainyourbrain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class MainActivity extends Activity {
	private ImageButton	But, ButDiff;
	private int			Diff;
	/**
	 * Empty when the file is absent; readLine returns null for an empty file, so it can also be
	 * null.
	 */
	public static String RememberUser;

	/**
	 * Only dismisses the dialog.
	 */
	DialogInterface.OnClickListener OKButton = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	};

	private View.OnClickListener OCL1 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, ScoreView.class);		
			startActivity(intent);
		}
	};
	private View.OnClickListener OCL = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent;
			// The difficulty button cycles 0 → 1 → 2 → 0 and swaps its image to match.
			if (v.getId() == R.id.imageButton5) {
				if (0 == Diff) {
					Diff = 1;
					ButDiff.setImageResource(R.drawable.normal);
				}
				else if (1 == Diff) {
					Diff = 2;
					ButDiff.setImageResource(R.drawable.hard);
				}
				else if (2 == Diff) {
					Diff = 0;
					ButDiff.setImageResource(R.drawable.easy);
				}
			}
			else {
				intent = new Intent();
				intent.setClass(MainActivity.this, MainGameActivity.class);		
				// OCL is attached only to buttons 1–5, and button 5 returns above, so every click
				// here sets a level from 1 to 4.
				switch (v.getId()) {
					case R.id.imageButton1:
					intent.putExtra("Lev", 1);
					break;
					case R.id.imageButton2:
					intent.putExtra("Lev", 2);
					break;
					case R.id.imageButton3:
					intent.putExtra("Lev", 3);
					break;
					case R.id.imageButton4:
					intent.putExtra("Lev", 4);
					break;
				}
				// Diff is reset to 0 in onCreate, so the choice does not survive a recreated
				// activity.
				intent.putExtra("Diff", Diff);
				startActivity(intent);
			}
		}
	};
	
    @Override
    public void onCreate(Bundle savedInstanceState) {    
		BufferedReader	BR = null;
		FileReader		FR = null;

		RememberUser = "";
		File fUser = new File(getExternalFilesDir(null), "User.txt");
		// This class never writes User.txt, so the dialog shows on each launch until the file
		// exists.
		if (!fUser.exists()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("If you match 3 pairs (4 or 5 depending on a level) in a row, you will get a BONUS task at the bottom of the screen, where you have to remember the position of five numbers, then set the numbers from 1 to 5. If you get through the bonus task without a mistake, you will receive an opportunity to turn over the board with all matching cards and to peep at it. It will make your game easier.");
			builder.setNegativeButton("OK", OKButton);
			AlertDialog Alert = builder.create();
			Alert.show();
		}
		else {
			try {
				FR = new FileReader(fUser);
				BR = new BufferedReader(FR);
				// Only the first line is used.
				RememberUser = BR.readLine();
		    }
		    catch (Exception e) {}
			finally {
				try {
					if (null != FR) FR.close();
				} catch (IOException e) {}
				try {
					if (null != BR) BR.close();
				} catch (IOException e) {}
			}
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	   	// Window features must be requested before setContentView, which is why these calls come
	   	// first.
	   	requestWindowFeature(getWindow().FEATURE_NO_TITLE);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.activitymain);
		// Starts at 0, the value the cycle pairs with the easy image.
		Diff = 0;
		But = findViewById(R.id.imageButton1);
		But.setOnClickListener(OCL);
		But = findViewById(R.id.imageButton2);
		But.setOnClickListener(OCL);
		But = findViewById(R.id.imageButton3);
		But.setOnClickListener(OCL);
		But = findViewById(R.id.imageButton4);
		But.setOnClickListener(OCL);
		But = findViewById(R.id.imageButton6);
		But.setOnClickListener(OCL1);
		ButDiff = findViewById(R.id.imageButton5);
		ButDiff.setOnClickListener(OCL);
	}
}
