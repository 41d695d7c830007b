/*
 * Checks that the options screen, opened from menu item FIRST+1, shows and changes the play flags
 * and the step time. The four list rows are bound in order to auto chord change, scrolling notes,
 * auto show note and auto play, and the seek bar is bound to UNIQUE.STATE.LOGIC_TIME.
 */
package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mitevo.unique.S_PLAY_CONTROL;
import com.mitevo.unique.UNIQUE;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OptionsTest extends AppTestBase {

	@Test
	public void checkBoxesAndSpeedAreBoundToTheOptions() throws Exception {
		Activity guitar = Launch.launch().get();
		shadowOf(guitar).clickMenuItem(Menu.FIRST + 1);
		Activity options = Robolectric.buildActivity(OptionsActivity.class,
				shadowOf(guitar).getNextStartedActivity()).setup().get();

		ListView list = options.findViewById(R.id.optionsListView);
		boolean[] flags = { S_PLAY_CONTROL.isAutoChangeChord, S_PLAY_CONTROL.isShowScrollNotes,
				S_PLAY_CONTROL.isAutoShowNote, S_PLAY_CONTROL.isAutoPlay };
		for (int i = 0; i < flags.length; i++) {
			assertEquals(flags[i], list.isItemChecked(i));
		}
		// Clicking row 3 must flip both isAutoPlay and that row's check mark; row 0 likewise flips
		// isAutoChangeChord.
		list.performItemClick(null, 3, 3);
		assertEquals(!flags[3], S_PLAY_CONTROL.isAutoPlay);
		assertEquals(!flags[3], list.isItemChecked(3));
		list.performItemClick(null, 0, 0);
		assertEquals(!flags[0], S_PLAY_CONTROL.isAutoChangeChord);

		SeekBar speed = options.findViewById(R.id.seekspeed);
		TextView text = options.findViewById(R.id.tvspeed);
		assertEquals(550, speed.getProgress());
		assertEquals(550, UNIQUE.STATE.LOGIC_TIME);
		// Moving the bar writes the new value straight to LOGIC_TIME and into the label text.
		speed.setProgress(300);
		assertEquals(300, UNIQUE.STATE.LOGIC_TIME);
		assertEquals("调整速度(当前-->300ms)", text.getText().toString());
		// never below 100
		speed.setProgress(40);
		// 40 is raised to 100 on both the bar and LOGIC_TIME.
		assertEquals(100, speed.getProgress());
		assertEquals(100, UNIQUE.STATE.LOGIC_TIME);

		options.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		assertTrue(options.isFinishing());
	}
}
