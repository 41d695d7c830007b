/*
 * Checks that while a note 6 is due, the first touch area at the left is drawn in the hint colour
 * and the second area is not.
 */
package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.mitevo.unique.S_POSITION;
import com.mitevo.unique.UNIQUE;

import org.junit.Test;

public class StringHintTest extends AppTestBase {

	@Test
	public void noteSixShowsItsHintOnTheFirstString() throws Exception {
		// The tab replaces the first demo before launch, so every note it plays is 6.
		writeTab(UNIQUE.STRINGS.GUITAR_FILE_NAMES[0], "<(Six&Singer)([E]66666666&[E]66666666)(one&two)>", "UTF-8");
		Activity activity = Launch.launch().get();
		Launch.tapPlayControl(activity, 1);
		assertTrue(Launch.waitUntil(() -> PlayView.playState == 0 && PlayView.noteTouchAreaIndex == 0));

		Bitmap bitmap = Launch.screen(activity);
		int[] area = S_POSITION.noteTouchArea;
		int y = area[1] + area[3] / 2;
		int hint = 0xFFFFD600;
		// The samples take areas side by side from x 0, each area[2] wide, at half their height.
		assertEquals(hint, bitmap.getPixel(area[2] / 2, y));
		assertNotEquals(hint, bitmap.getPixel(area[2] + area[2] / 2, y));
	}
}
