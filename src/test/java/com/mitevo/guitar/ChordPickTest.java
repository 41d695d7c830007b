/*
 * Checks how taps on the chord tiles change the selected chord. A tap while stopped selects the
 * tile with no toast; while playing with auto change on, a tap only shows a toast, and turning the
 * flag off lets the tap select again.
 */
package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.mitevo.unique.S_PLAY_CONTROL;
import com.mitevo.unique.S_POSITION;
import com.mitevo.unique.UNIQUE;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChordPickTest extends AppTestBase {

	@Test
	public void aTileIsPickedWhenStoppedOrWithAutoChangeOff() throws Exception {
		Activity activity = Launch.launch().get();

		int toasts = ShadowToast.shownToastCount();
		Launch.tapChord(activity, UNIQUE.ID.CHORD_G);
		assertSelected(UNIQUE.ID.CHORD_G);
		assertEquals(toasts, ShadowToast.shownToastCount());

		// left of the first tile: a miss, nothing changes
		Launch.tap(activity, S_POSITION.chordTips[0] / 2, S_POSITION.chordTips[3] / 2);
		assertSelected(UNIQUE.ID.CHORD_G);

		Launch.tapPlayControl(activity, 1);
		Launch.tapChord(activity, UNIQUE.ID.CHORD_E);
		assertEquals("现在和弦是自动切换状态", ShadowToast.getTextOfLatestToast());

		S_PLAY_CONTROL.isAutoChangeChord = false;
		Launch.tapChord(activity, UNIQUE.ID.CHORD_E);
		assertSelected(UNIQUE.ID.CHORD_E);
	}

	/**
	 * A selected tile shows bitmap 2 and every other tile bitmap 1, so the loop checks all tiles,
	 * not just the picked one.
	 */
	private static void assertSelected(int chord) {
		assertEquals(chord, S_PLAY_CONTROL.chordId);
		for (int i = 0; i < PlayView.chordTips.size(); i++) {
			assertEquals(i == chord ? 2 : 1, PlayView.chordTips.get(i).getBitmapId());
		}
	}
}
