/*
 * Checks what the play screen does when it goes to the background and when the user leaves.
 * exitStatus installs a temporary security manager that turns System.exit into an Exit exception,
 * so the test can read the status while the JVM keeps running; tearDown removes that manager after
 * each test.
 */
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
import org.robolectric.Robolectric;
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
		// A 100 ms step makes the notes advance fast enough for waitUntil.
		UNIQUE.STATE.LOGIC_TIME = 100;
		Launch.tapPlayControl(guitar, 1);
		assertTrue(Launch.waitUntil(() -> S_GUITAR.curGuitarNotesIndex > 3));

		controller.pause();
		assertEquals(5, PlayView.appState);
		assertEquals(1, PlayView.playState);
		// The index is read while paused and 300 ms pass, so resume must come back still paused at
		// the same note.
		int note = S_GUITAR.curGuitarNotesIndex;
		Launch.idle(300);
		controller.resume();
		assertEquals(4, PlayView.appState);
		assertEquals(1, PlayView.playState);
		assertEquals(note, S_GUITAR.curGuitarNotesIndex);

		guitar.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The negative button only closes the dialog, and the play screen stays in state 4.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(4, PlayView.appState);

		guitar.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The positive button must call System.exit with status 0 and leave appState at -1.
		assertEquals(Integer.valueOf(0), exitStatus(() -> {
			((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}));
		assertEquals(-1, PlayView.appState);
	}

	@Test
	public void leavingDuringTheTitlesQuits() {
		// setup returns while the titles still run, so appState is below 4 and pausing here must
		// quit.
		ActivityController<GuitarActivity> controller = Robolectric.buildActivity(GuitarActivity.class).setup();
		assertTrue(PlayView.appState < 4);
		assertEquals(Integer.valueOf(0), exitStatus(controller::pause));
		assertEquals(-1, PlayView.appState);
	}

	/** The status that the action passes to System.exit, or null if it does not exit. */
	private static Integer exitStatus(Runnable action) {
		// Every other permission is allowed so the test itself keeps working; only exit is
		// refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		try {
			action.run();
		} catch (RuntimeException e) {
			// The Exit may arrive wrapped in other runtime exceptions, so the cause chain is
			// walked; a runtime exception with no Exit in its chain yields null.
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (t instanceof Exit) {
					return ((Exit) t).status;
				}
			}
		}
		return null;
	}
}
