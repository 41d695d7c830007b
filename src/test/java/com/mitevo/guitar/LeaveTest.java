package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.mitevo.unique.S_GUITAR;
import com.mitevo.unique.UNIQUE;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

public class LeaveTest extends AppTestBase {

	/** Thrown instead of ending the test JVM. */
	static class Exit extends SecurityException {
		final int status;

		Exit(int status) {
			this.status = status;
		}
	}

	@After
	public void tearDown() {
		System.setSecurityManager(null);
	}

	@Test
	public void backgroundPausesAndResumesAndTheDialogQuits() throws Exception {
		ActivityController<? extends Activity> controller = Launch.launch();
		Activity guitar = controller.get();
		UNIQUE.STATE.LOGIC_TIME = 100;
		Launch.tapPlayControl(guitar, 1);
		assertTrue(Launch.waitUntil(() -> S_GUITAR.curGuitarNotesIndex > 3));

		controller.pause();
		assertEquals(5, PlayView.appState);
		assertEquals(1, PlayView.playState);
		int note = S_GUITAR.curGuitarNotesIndex;
		Launch.idle(300);
		controller.resume();
		assertEquals(4, PlayView.appState);
		assertEquals(1, PlayView.playState);
		assertEquals(note, S_GUITAR.curGuitarNotesIndex);

		guitar.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(4, PlayView.appState);

		guitar.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		Integer status = null;
		try {
			((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} catch (RuntimeException e) {
			for (Throwable t = e; t != null && status == null; t = t.getCause()) {
				if (t instanceof Exit) {
					status = ((Exit) t).status;
				}
			}
		}
		assertEquals(Integer.valueOf(0), status);
		assertEquals(-1, PlayView.appState);
	}
}
