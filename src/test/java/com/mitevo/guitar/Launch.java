package com.mitevo.guitar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mitevo.mytool.ItemShow;
import com.mitevo.unique.S_GUITAR;
import com.mitevo.unique.S_PLAY_CONTROL;
import com.mitevo.unique.S_POSITION;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The start: launches the app's launcher activity in Robolectric, lets its own PlayView thread
 * run to the play screen, prints the tab files and the song loaded, and saves the screen as
 * target/screen.png. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** The texts that the title screens showed during the last launch. */
	static final Set<String> logoTexts = new LinkedHashSet<String>();

	@Test
	public void start() throws Exception {
		Activity activity = launch().get();
		System.out.println("tab files in /sdcard/CCLGuitar/: " + S_GUITAR.allGuitarFile);
		System.out.println("song loaded: " + S_GUITAR.curGuitarNameAndSinger[0] + " - "
				+ S_GUITAR.curGuitarNameAndSinger[1] + ", chords " + S_GUITAR.curGuitarChords);
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved to target/screen.png");
	}

	/** Starts the activity that the manifest names MAIN/LAUNCHER and waits for the play screen. */
	static ActivityController<? extends Activity> launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mitevo.guitar");
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> activity = Robolectric.buildActivity(launcher, intent).setup();
		for (int i = 0; i < 1000 && PlayView.appState != 4; i++) {
			ItemShow logo = PlayView.logo;
			if (logo != null) {
				logoTexts.add(logo.getText());
			}
			idle(10);
		}
		idle(200);
		return activity;
	}

	/** The window as it draws now. */
	static Bitmap screen(Activity activity) {
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The recorder of the app's SoundPool. */
	static ShadowSoundPool sounds() throws Exception {
		Field pool = S_PLAY_CONTROL.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(null));
	}

	/** Lets the app's thread run for the given time while the main looper delivers its posts. */
	static void idle(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles until the condition holds; false after ten seconds. */
	static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			idle(20);
		}
		return condition.getAsBoolean();
	}

	/** Sends a touch to the play screen at screen coordinates, the 48 pixels above it included. */
	static void touch(Activity activity, int action, int x, int y) {
		View playView = ((ViewGroup) activity.findViewById(R.id.layout)).getChildAt(0);
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y + 48, 0);
		playView.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(Activity activity, int x, int y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Taps chord tile i, in the order of UNIQUE.STRINGS.CHORDS. */
	static void tapChord(Activity activity, int i) {
		int[] p = S_POSITION.chordTips;
		tap(activity, p[0] + i % 5 * (p[2] + p[4]) + p[2] / 2, p[1] + i / 5 * p[3] + p[3] / 2);
	}

	/** Taps play control i: 0 previous, 1 play/pause, 2 next, 3 stop. */
	static void tapPlayControl(Activity activity, int i) {
		int[] p = S_POSITION.playControl;
		tap(activity, p[0] + i * (p[2] + p[4]) + p[2] / 2, p[1] + p[3] / 2);
	}
}
