/*
 * Stores up to ten best results per level in one SQLite table, Results. CheckRank sums levels 0–9
 * into Game.Scores[10] and, for each level from 1 to 10, sets Position to the rank the current
 * result would take. Save then writes only levels with a positive Position and trims each level
 * back to ten rows. GetScores reads the rows back for display. Each method closes the database in
 * finally and silently drops any exception.
 */
package com.app.trainyourbrain;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.DateFormat;

import java.util.Date;

public class DataBase extends SQLiteOpenHelper {

    public DataBase(Context context) {
        // Version 2 with an empty onUpgrade: a version-1 database keeps its table as it was.
        super(context, "TrainYourBrain.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Results(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT DEFAULT '', DTime TEXT DEFAULT '', Paired INTEGER DEFAULT 0, Failed INTEGER DEFAULT 0, Time INTEGER DEFAULT 9990, Level INTEGER DEFAULT -1)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

	public String[][] GetScores() {
		int						i;
        SQLiteDatabase			db;
		Cursor					cur;
		// One array per level 0–10, each holding 10 rows × 5 fields; slots past the stored rows
		// stay null.
		String[][]				Scores = new String[11][];
		
		db = this.getReadableDatabase();
		try {
			for (i = 0; i < 11; i++) {
				Scores[i] = new String[50];
				// Ranking order used by all three methods: more pairs first, then fewer failures,
				// then shorter time.
				cur = db.rawQuery("SELECT Name, DTime, Paired, Failed, Time FROM Results WHERE Level=" + String.valueOf(i) + " ORDER BY Paired DESC, Failed, Time", null);
				if (null != cur) {
					int n = 0;
					while (cur.moveToNext()) {
						if (n < 10) {
							// Row n occupies indexes n*5 to n*5+4, e.g. the third row of a level
							// fills 10–14.
							Scores[i][n * 5] = cur.getString(cur.getColumnIndex("Name"));
							Scores[i][n * 5 + 1] = cur.getString(cur.getColumnIndex("DTime"));
							Scores[i][n * 5 + 2] = String.valueOf(cur.getInt(cur.getColumnIndex("Paired")));
							Scores[i][n * 5 + 3] = String.valueOf(cur.getInt(cur.getColumnIndex("Failed")));
							Scores[i][n * 5 + 4] = String.valueOf(cur.getInt(cur.getColumnIndex("Time")));
						}
						// Rows after the tenth are counted but not copied.
						n++;
					}
					cur.close();
				}
			}
		}
		catch (Exception e) {}
		finally {
			db.close();
			this.close();
		}
		return Scores;
	}
	
	public void Save(String Name) {
		int				i;
		SQLiteDatabase	db;
		SQLiteDatabase	dbR;
		Cursor			cur;
		String			Date;
		ContentValues	Cv;

		db = this.getReadableDatabase();
		dbR = this.getWritableDatabase();
		try {
			// Starts at 1, so level 0 is never saved; index 10 is the totals entry made by
			// CheckRank.
			for (i = 1; i < Game.Scores.length; i++)
			if ((null != Game.Scores[i]) && (0 < Game.Scores[i].Position)) {
				// k is the hour from 1 to 24.
				Date = (String) DateFormat.format("dd/MM/yyyy k:mm", new Date(System.currentTimeMillis()));
				Cv = new ContentValues();
				Cv.put("Name", Name);
				Cv.put("DTime", Date);
				Cv.put("Paired", Game.Scores[i].GetDone());
				Cv.put("Failed", Game.Scores[i].GetFail());
				Cv.put("Time", Game.Scores[i].GetTimeDone());
				Cv.put("Level", i);
				dbR.insert("Results", null, Cv);
				// Re-reads the level in ranking order after the insert; every row past the tenth
				// is deleted, so each level keeps at most ten rows.
				cur = db.rawQuery("SELECT ID FROM Results WHERE Level=" + String.valueOf(i) + " ORDER BY Paired DESC, Failed, Time", null);
				if (null != cur) {
					int n = 0;
					while (cur.moveToNext()) {
						n ++;
						if (n > 10) {
							dbR.delete("Results", "ID=" + String.valueOf(cur.getInt(cur.getColumnIndex("ID"))), null);
						}
					}
					cur.close();
				}
			}
		}
		catch (Exception e) {}
		finally {
			dbR.close();
			db.close();
			this.close();
		}
	}
	
	public boolean CheckRank() {
		int				i, j, n;
		SQLiteDatabase	db;
		Cursor			cur;
		boolean			Res = false;
		int				Paired, Failed, Time;

		db = this.getReadableDatabase();
		if (Game.Scores == null) Game.Scores = new Score[11];
		// Index 10 is always rebuilt as the sum of indexes 0–9, so the totals reflect this game
		// only.
		Game.Scores[10] = new Score(0, 0);
		try {
			Paired = 0;
			Failed = 0;
			Time = 0;
			for (i = 0; i < Game.Scores.length - 1; i++) if (null != Game.Scores[i]) {
				Paired += Game.Scores[i].GetDone();
				Failed += Game.Scores[i].GetFail();
				Time += Game.Scores[i].GetTimeDone();
			}
			Game.Scores[10].SetAbsoluteDone(Paired);
			Game.Scores[10].SetFail(Failed);
			Game.Scores[10].SetAbsoluteTimeDone(Time);
			for (i = 1; i < Game.Scores.length; i++) if (null != Game.Scores[i]) {
				cur = db.rawQuery("SELECT Paired, Failed, Time FROM Results WHERE Level=" + String.valueOf(i) + " ORDER BY Paired DESC, Failed, Time", null);
				if (null != cur) {
					// n is the 1-based rank: it counts stored rows that are better than or tie
					// with the current result, which is placed after ties. With stored (10,2,300),
					// (10,3,200) and current (10,3,150): the first row is better, so n = 2; the
					// second loses on time, so Position = 2.
					n = 1;
					while (cur.moveToNext()) {
						Paired = cur.getInt(cur.getColumnIndex("Paired"));
						Failed = cur.getInt(cur.getColumnIndex("Failed"));
						Time = cur.getInt(cur.getColumnIndex("Time"));
						if ((Game.Scores[i].GetDone() > Paired) ||
							((Game.Scores[i].GetDone() == Paired) &&
							((Game.Scores[i].GetFail() < Failed) ||
							((Game.Scores[i].GetFail() == Failed) && (Game.Scores[i].GetTimeDone() < Time))))) break;
						n ++;
					}
					cur.close();
					// A rank of 11 or more means outside the top ten; with fewer than ten stored
					// rows any result ranks.
					if (n < 11) {
						Res = true;
						Game.Scores[i].Position = n;
					}
				}
			}
		}
		catch (Exception e) {}
		finally {
			db.close();
			this.close();
		}
		return Res;
	}
}
