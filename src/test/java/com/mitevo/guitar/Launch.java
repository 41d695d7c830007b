package com.mitevo.guitar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.mitevo.unique.S_GUITAR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The start: launches the app's launcher activity in Robolectric, lets its own PlayView thread
 * run to the play screen, prints the tab files and the song loaded, and saves the screen as
 * target/screen.png. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		System.out.println("tab files in /sdcard/CCLGuitar/: " + S_GUITAR.allGuitarFile);
		System.out.println("song loaded: " + S_GUITAR.curGuitarNameAndSinger[0] + " - "
				+ S_GUITAR.curGuitarNameAndSinger[1] + ", chords " + S_GUITAR.curGuitarChords);
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved to target/screen.png");
	}

	/** Starts the activity that the manifest names MAIN/LAUNCHER and waits for the play screen. */
	static Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mitevo.guitar");
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		for (int i = 0; i < 200 && PlayView.appState != 4; i++) {
			idle(50);
		}
		idle(200);
		return activity;
	}

	/** Lets the app's thread run for the given time while the main looper delivers its posts. */
	static void idle(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
