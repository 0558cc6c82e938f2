/*
 * Tests ranking and storage in DataBase, and the two screens that show them. Game.Scores is a
 * static array of 11 results: indexes 0 to 9 are levels, and 10 holds the total that CheckRank
 * writes. Keep imitates the results screen by ranking, then saving under a name. The tests then
 * read the kept tables back through GetScores, ResultView and ScoreView.
 */
package com.app.trainyourbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The results screen, the high-score tables and the database under them. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
	private DataBase DB;

	@Before
	public void SetUp() {
		DB = new DataBase(RuntimeEnvironment.getApplication());
		// Game.Scores is static, so each test starts from a fresh array to avoid seeing the last
		// test's results.
		Game.Scores = new Score[11];
	}

	private static Score Result(int Paired, int Failed, int Time) {
		Score Result = new Score(Time, Paired);
		Result.SetFail(Failed);
		return Result;
	}

	/** Plays one game with this result at level 1 and keeps it as the results screen does. */
	private void Keep(String Name, Score Level1) {
		Game.Scores = new Score[11];
		Game.Scores[1] = Level1;
		// CheckRank must run before Save, which stores the ranked result.
		DB.CheckRank();
		DB.Save(Name);
	}

	private static String Text(Activity Screen, int Id) {
		return ((TextView) Screen.findViewById(Id)).getText().toString();
	}

	@Test
	public void CheckRankRanksTiesBelowAndSumsTheTotal() {
		Keep("Ann", Result(5, 2, 10));
		Game.Scores = new Score[11];
		// The total sums indexes 0 to 3: paired 1+5+5+4 = 15, failed 1+2+2+0 = 5, time 1+10+9+0 =
		// 20.
		Game.Scores[0] = Result(1, 1, 1);
		Game.Scores[1] = Result(5, 2, 10);
		Game.Scores[2] = Result(5, 2, 9);
		Game.Scores[3] = Result(4, 0, 0);
		assertTrue(DB.CheckRank());
		// Ann's stored level 1 result equals this one, and a tie ranks below, so this result is
		// second; levels 2 and 3 have nothing stored and rank first.
		assertEquals(2, Game.Scores[1].Position);
		assertEquals(1, Game.Scores[2].Position);
		assertEquals(1, Game.Scores[3].Position);
		assertEquals(15, Game.Scores[10].GetDone());
		assertEquals(5, Game.Scores[10].GetFail());
		assertEquals(20, Game.Scores[10].GetTimeDone());
	}

	@Test
	public void SaveKeepsTheBestTenInOrderAndAWorseResultIsNotRanked() {
		// Times run from 11 down to 1 with equal pairs, so a lower time ranks higher and P11 falls
		// off the ten kept rows.
		for (int Time = 11; Time > 0; Time--) Keep("P" + Time, Result(5, 0, Time));
		String[] Level1 = DB.GetScores()[1];
		for (int Row = 0; Row < 10; Row++) {
			// GetScores gives each level five strings per row: the name at 0, paired at 2 and rank
			// at 4.
			assertEquals("P" + (Row + 1), Level1[Row * 5]);
			assertEquals(String.valueOf(Row + 1), Level1[Row * 5 + 4]);
		}
		// Time 10 ties P10 and ranks below it, eleventh, so the name row is hidden.
		Game.Scores[1] = Result(5, 0, 10);
		ResultView Results = Robolectric.buildActivity(ResultView.class).setup().get();
		assertEquals(View.GONE, Results.findViewById(R.id.Lnear1).getVisibility());
		assertEquals("Rank: Not Ranked", Text(Results, R.id.textView4));
	}

	@Test
	public void ResultsShowEachLevelAndKeepTheNameAndRankedResults() throws Exception {
		Game.Scores[1] = Result(8, 3, 25);
		MainActivity.RememberUser = "Ann";
		ActivityController<ResultView> Controller = Robolectric.buildActivity(ResultView.class).setup();
		ResultView Results = Controller.get();
		assertEquals("Rank:1", Text(Results, R.id.textView4));
		assertEquals("Paired:8", Text(Results, R.id.textView5));
		assertEquals("Failed:3", Text(Results, R.id.textView6));
		assertEquals("Time:25", Text(Results, R.id.textView7));
		// Only level 1 has a result here; these are the expectations for the second column of
		// fields.
		assertEquals("Not Classified", Text(Results, R.id.textView4_2));
		assertEquals("", Text(Results, R.id.textView5_2));
		assertEquals(View.VISIBLE, Results.findViewById(R.id.Lnear1).getVisibility());
		EditText Name = (EditText) Results.findViewById(R.id.editText1);
		assertEquals("Ann", Name.getText().toString());
		Name.setText("Bob");
		Results.findViewById(R.id.imageButtonBack).performClick();
		assertTrue(Results.isFinishing());
		// Name and results are expected on disk only after the activity has gone through pause,
		// stop and destroy.
		Controller.pause().stop().destroy();
		File User = new File(Results.getExternalFilesDir(null), "User.txt");
		// The name file holds the name with no newline.
		assertEquals("Bob", new String(Files.readAllBytes(User.toPath())));
		String[][] Kept = DB.GetScores();
		assertEquals("Bob", Kept[1][0]);
		assertEquals("8", Kept[1][2]);
		// The result is kept for level 1 and in the total at index 10; level 2 stays empty.
		assertEquals("Bob", Kept[10][0]);
		assertNull(Kept[2][0]);
	}

	/** The header row shows the whole title and both arrows inside the window. */
	private static void AssertHeaderFits(Activity Tables) {
		shadowOf(Looper.getMainLooper()).idle();
		TextView Title = (TextView) Tables.findViewById(R.id.textView1);
		// Measures the title as drawn, compared below with the view's width less its padding.
		float Needed = Title.getPaint().measureText(Title.getText().toString());
		assertTrue(Title.getText() + " needs " + Needed, Title.getWidth() - Title.getTotalPaddingLeft()
				- Title.getTotalPaddingRight() >= Needed);
		int Window = Tables.getWindow().getDecorView().getWidth();
		for (int Id : new int[] {R.id.imageButton1, R.id.imageButton2}) {
			View Arrow = Tables.findViewById(Id);
			int[] At = new int[2];
			Arrow.getLocationInWindow(At);
			// Each arrow must lie fully inside the window, from its left edge to its right.
			assertTrue(At[0] >= 0 && At[0] + Arrow.getWidth() <= Window);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void ScoreTablesOpenOnTheTotalAndTheArrowsStepAndWrap() {
		Keep("Ann", Result(5, 1, 20));
		Host.Media();
		MainActivity Menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		Menu.findViewById(R.id.imageButton6).performClick();
		Activity Tables = Host.Next(Menu, ScoreView.class).get();
		assertEquals("Total Score", Text(Tables, R.id.textView1));
		// Ten tables, the total and levels 1 to 9, so ten right-arrow clicks come back to the
		// total.
		for (int Table = 0; Table < 10; Table++) {
			AssertHeaderFits(Tables);
			Tables.findViewById(R.id.imageButton2).performClick();
		}
		assertEquals("Total Score", Text(Tables, R.id.textView1));
		assertEquals("Ann", Text(Tables, R.id.textView3));
		assertEquals("Paired:5", Text(Tables, R.id.textView5));
		Tables.findViewById(R.id.imageButton1).performClick();
		// Left from the total wraps to level 9, which has no rows.
		assertEquals("Score Level 9", Text(Tables, R.id.textView1));
		assertEquals("", Text(Tables, R.id.textView3));
		Tables.findViewById(R.id.imageButton2).performClick();
		assertEquals("Total Score", Text(Tables, R.id.textView1));
		Tables.findViewById(R.id.imageButton2).performClick();
		assertEquals("Score Level 1", Text(Tables, R.id.textView1));
		assertEquals("Ann", Text(Tables, R.id.textView3));
		assertFalse(Text(Tables, R.id.textView4).isEmpty());
		assertEquals("Failed:1", Text(Tables, R.id.textView6));
		assertEquals("Time:20", Text(Tables, R.id.textView7));
		Tables.findViewById(R.id.imageButton1).performClick();
		assertEquals("Total Score", Text(Tables, R.id.textView1));
	}
}
