package com.app.trainyourbrain;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start, with Robolectric as the host: opens MainActivity as the launcher does, saves a
 * picture of its window to target/menu.png and prints the rules dialog when one shows.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void Start() throws Exception {
		Host.Media();
		Intent Main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MainActivity Menu = Robolectric.buildActivity(MainActivity.class, Main).setup().get();
		View Window = Menu.getWindow().getDecorView();
		Bitmap Picture = Bitmap.createBitmap(Window.getWidth(), Window.getHeight(), Bitmap.Config.ARGB_8888);
		Window.draw(new Canvas(Picture));
		File Png = new File("target/menu.png");
		try (FileOutputStream Out = new FileOutputStream(Png)) {
			Picture.compress(Bitmap.CompressFormat.PNG, 100, Out);
		}
		System.out.println("Menu window: " + Png.getAbsolutePath());
		AlertDialog Rules = ShadowAlertDialog.getLatestAlertDialog();
		if (null != Rules && Rules.isShowing()) System.out.println("Rules dialog: " + shadowOf(Rules).getMessage());
	}
}
