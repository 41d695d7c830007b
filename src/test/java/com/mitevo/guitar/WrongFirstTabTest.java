/*
 * Checks that when the first demo tab fails the check, launch still reaches the play screen with
 * no song. Drawing, touching, stop, play, pause and resume, and the list menu must all keep
 * working until a neighbouring tab is loaded.
 */
package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.MotionEvent;

import com.mitevo.unique.S_GUITAR;
import com.mitevo.unique.S_POSITION;
import com.mitevo.unique.UNIQUE;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WrongFirstTabTest extends AppTestBase {

	@Test
	public void aWrongFirstTabLeavesAPlayScreenWithNoSong() throws Exception {
		writeTab(UNIQUE.STRINGS.GUITAR_FILE_NAMES[0], "<(a&b)>", "UTF-8");
		ActivityController<? extends Activity> controller = Launch.launch();
		Activity activity = controller.get();
		assertEquals(4, PlayView.appState);
		// Drawing the screen once must not fail with no song loaded.
		Launch.screen(activity);
		Launch.touch(activity, MotionEvent.ACTION_DOWN, S_POSITION.noteTouchArea[2] / 2, S_POSITION.noteTouchArea[1] + 20);
		assertTrue(PlayView.isShowNoteAreaTouchEffects);

		// stop, play to the end and coming back keep the empty screen
		Launch.tapPlayControl(activity, 3);
		UNIQUE.STATE.LOGIC_TIME = 100;
		// With no notes, playState is 5 right after play and returns to 2 by itself.
		Launch.tapPlayControl(activity, 1);
		assertEquals(5, PlayView.playState);
		assertTrue(Launch.waitUntil(() -> PlayView.playState == 2));
		controller.pause();
		controller.resume();
		assertEquals(2, PlayView.playState);
		shadowOf(activity).clickMenuItem(Menu.FIRST);
		assertEquals(GuitarListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Moves to a neighbour, previous when one exists and next otherwise, and that demo tab
		// must load.
		Launch.tapPlayControl(activity, S_GUITAR.allGuitarFileIndex > 0 ? 0 : 2);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("\"加载完毕"));
		assertTrue(PlayView.musicName.getText().endsWith(" - 示例歌手"));
	}
}
