/*
 * Checks that stop during play returns the song to its first note, stopped, with the first chord's
 * tip, the first lyric line and the play button image, and that nothing advances afterwards.
 */
package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitevo.unique.S_GUITAR;
import com.mitevo.unique.UNIQUE;

import org.junit.Test;

public class StopTest extends AppTestBase {

	@Test
	public void stopReloadsTheSongFromItsStart() throws Exception {
		Activity activity = Launch.launch().get();
		// A 100 ms step lets the index pass 10 well within waitUntil's ten seconds.
		UNIQUE.STATE.LOGIC_TIME = 100;
		Launch.tapPlayControl(activity, 1);
		assertTrue(Launch.waitUntil(() -> S_GUITAR.curGuitarNotesIndex > 10));

		Launch.tapPlayControl(activity, 3);

		assertEquals(2, PlayView.playState);
		assertEquals(0, S_GUITAR.curGuitarNotesIndex);
		assertEquals(4, PlayView.playControl.get(1).getBitmapId());
		assertEquals("[C]32123456", PlayView.noteTipCur.getText());
		assertEquals("清晨的风吹过小路", PlayView.lyricsTipCur.getText());
		Launch.idle(300);
		assertEquals(0, S_GUITAR.curGuitarNotesIndex);
	}
}
