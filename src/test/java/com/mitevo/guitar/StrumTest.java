/*
 * Checks strumming the note touch areas with chord C selected: touching one area sounds only its
 * string, sliding into the next area sounds that string and moves the touched mark, and lifting
 * clears the touch effects.
 */
package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import com.mitevo.unique.S_POSITION;
import com.mitevo.unique.UNIQUE;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;


public class StrumTest extends AppTestBase {

	@Test
	public void touchAndSlideSoundTheSelectedChordsStrings() throws Exception {
		Activity activity = Launch.launch().get();
		Launch.tapChord(activity, UNIQUE.ID.CHORD_C);
		ShadowSoundPool sounds = Launch.sounds();
		int[] area = S_POSITION.noteTouchArea;
		// 20 pixels below the areas' top keeps the touch inside them; x is the middle of the first
		// area, then of the second.
		int y = area[1] + 20;

		Launch.touch(activity, MotionEvent.ACTION_DOWN, area[2] / 2, y);
		assertTrue(sounds.wasResourcePlayed(R.raw.c_6));
		assertTrue(PlayView.isShowNoteAreaTouchEffects);
		assertFalse(sounds.wasResourcePlayed(R.raw.c_5));

		Launch.touch(activity, MotionEvent.ACTION_MOVE, area[2] + area[2] / 2, y);
		assertTrue(sounds.wasResourcePlayed(R.raw.c_5));
		assertTrue(PlayView.noteTouchArea.get(1).isTouched());
		assertFalse(PlayView.noteTouchArea.get(0).isTouched());

		Launch.touch(activity, MotionEvent.ACTION_UP, area[2] + area[2] / 2, y);
		assertFalse(PlayView.isShowNoteAreaTouchEffects);
		assertFalse(PlayView.noteTouchArea.get(1).isTouched());
	}
}
