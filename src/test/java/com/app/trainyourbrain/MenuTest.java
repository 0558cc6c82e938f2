/*
 * Opens MainActivity in Robolectric and checks the menu. The tests cover the rules dialog on a
 * first start, skipping it when a name file exists, the difficulty button's cycle, and the extras
 * and starting level each start button passes to MainGameActivity.
 */
package com.app.trainyourbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import java.io.File;
import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private MainActivity Menu;

	@Before
	public void SetUp() {
		// Set before any activity opens, so every MediaPlayer created in a test gets the hour-long
		// media info.
		Host.Media();
	}

	private void Open() {
		Menu = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void FirstStartShowsTheRulesAndOkClosesThem() {
		Open();
		AlertDialog Rules = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(Rules.isShowing());
		assertTrue(shadowOf(Rules).getMessage().toString().contains("BONUS"));
		Rules.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Rules.isShowing());
	}

	@Test
	public void LaterStartReadsTheKeptName() throws Exception {
		// A User.txt holding a name makes this a later start: no rules dialog, and RememberUser
		// gets the first line without its newline.
		File User = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "User.txt");
		try (FileWriter Out = new FileWriter(User)) {
			Out.write("Ann\n");
		}
		Open();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Ann", MainActivity.RememberUser);
	}

	@Test
	public void DifficultyButtonStepsEasyNormalHardEasy() {
		Open();
		ImageButton Diff = (ImageButton) Menu.findViewById(R.id.imageButton5);
		int[] Images = {R.drawable.normal, R.drawable.hard, R.drawable.easy};
		for (int Image : Images) {
			Diff.performClick();
			assertEquals(Image, shadowOf(Diff.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void StartButtonsStartTheBoardAtTheChosenDifficulty() {
		Open();
		// One click moves the difficulty from easy to normal, so each started board carries Diff
		// 1.
		Menu.findViewById(R.id.imageButton5).performClick();
		int[] Buttons = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4};
		int[] RealLevels = {1, 5, 6, 7};
		for (int i = 0; i < 4; i++) {
			Menu.findViewById(Buttons[i]).performClick();
			// Peeking leaves the intent in place so Host.Next can take and launch it.
			Intent Started = shadowOf(Menu).peekNextStartedActivity();
			assertEquals(i + 1, Started.getIntExtra("Lev", 0));
			assertEquals(1, Started.getIntExtra("Diff", -1));
			MainGameActivity Board = Host.Next(Menu, MainGameActivity.class).get();
			assertEquals(RealLevels[i], Host.Canvas(Board).Rend.Gme.RealLevel);
		}
	}
}
