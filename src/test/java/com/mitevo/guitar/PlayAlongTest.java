/*
 * Plays the first demo tab to its end with auto play on and a 100 ms step. It checks the
 * count-down texts, the tips and chord tile during the second chord, that pause freezes the note
 * index, and that reaching the end reloads the song, stopped at its first note.
 */
package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitevo.unique.S_GUITAR;
import com.mitevo.unique.S_PLAY_CONTROL;
import com.mitevo.unique.UNIQUE;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayAlongTest extends AppTestBase {

	@Test
	public void playCountsDownPlaysNotesPausesAndReloadsAtTheEnd() throws Exception {
		Activity activity = Launch.launch().get();
		UNIQUE.STATE.LOGIC_TIME = 100;
		S_PLAY_CONTROL.isAutoPlay = true;

		Launch.tapPlayControl(activity, 1);
		assertEquals(7, PlayView.playControl.get(1).getBitmapId());
		List<String> countDown = new ArrayList<String>();
		// Distinct count-down texts are gathered until playState turns 0; the size cap stops the
		// loop if it never does.
		while (PlayView.playState != 0 && countDown.size() < 100) {
			String text = PlayView.countDown.getText();
			if (text != null && !countDown.contains(text)) {
				countDown.add(text);
			}
			Launch.idle(10);
		}
		assertEquals(Arrays.asList(UNIQUE.STRINGS.COUNT_DOWN), countDown);

		// second chord: its lyric line, tip line and chord tile
		assertTrue(Launch.waitUntil(() -> S_GUITAR.curGuitarNotesIndex > 9));
		assertEquals("我们一起唱着歌", PlayView.lyricsTipCur.getText());
		assertEquals("[Am]65432112", PlayView.noteTipCur.getText());
		assertEquals(UNIQUE.ID.CHORD_AM, S_PLAY_CONTROL.chordId);
		assertEquals(2, PlayView.chordTips.get(UNIQUE.ID.CHORD_AM).getBitmapId());
		// auto play sounded the first note, '3' on C
		assertTrue(Launch.sounds().wasResourcePlayed(R.raw.c_3));

		Launch.tapPlayControl(activity, 1);
		assertEquals(1, PlayView.playState);
		int paused = S_GUITAR.curGuitarNotesIndex;
		Launch.idle(300);
		assertEquals(paused, S_GUITAR.curGuitarNotesIndex);
		Launch.tapPlayControl(activity, 1);
		assertEquals(0, PlayView.playState);

		assertTrue(Launch.waitUntil(() -> PlayView.playState == 2));
		assertEquals(0, S_GUITAR.curGuitarNotesIndex);
		assertEquals(4, PlayView.playControl.get(1).getBitmapId());
		assertEquals("清晨的风吹过小路", PlayView.lyricsTipCur.getText());
	}
}
