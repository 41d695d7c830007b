/*
 * Tests the tab format check and the split of a tab into its parts, working directly on S_GUITAR's
 * static fields.
 */
package com.mitevo.unique;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class S_GUITARTest {

	/**
	 * The pattern runs on the text after replaceAllUnusefulChar, so the first case's spaces, line
	 * breaks, tab and full-width space must not stop a match.
	 */
	private static boolean matches(String tab) {
		return S_GUITAR.replaceAllUnusefulChar(tab).matches(S_GUITAR.GUITAR_PATTERN);
	}

	@Test
	public void thePatternTakesWellFormedTabsOnly() {
		assertTrue(matches("<(Song & Singer)\r\n([C]12345612 & [F#]65432112&[Am]11111111)\n\t(line one&line　two)>"));
		// [F#] on a middle chord passes, while [Am#] on the last chord fails.
		String[] wrong = {
			"<(Song)([C]12345612&[Am]65432112)(one&two)>",        // no singer
			"<(Song&Singer)([C]12345612)(one&two)>",              // one chord
			"<(Song&Singer)([C]1234561&[Am]65432112)(one&two)>",  // seven notes
			"<(Song&Singer)([C]12345672&[Am]65432112)(one&two)>", // note 7
			"<(Song&Singer)([C]12345612&[Am#]65432112)(one&two)>",// '#' on the last chord
			"<(Song&Singer)([C]12345612&[Am]65432112)(one)>",     // one lyric line
			"(Song&Singer)([C]12345612&[Am]65432112)(one&two)",   // no <>
		};
		for (String tab : wrong) {
			assertFalse(tab, matches(tab));
		}
	}

	@Test
	public void aTabIsSplitIntoTitleChordsNotesAndLyrics() {
		// initObject resets the parsed fields before each parse, and init_curGuitarALL_DATA reads
		// curVerifyGuitar, so the text must be set in between.
		S_GUITAR.initObject();
		S_GUITAR.curVerifyGuitar = "<(Song&Singer)([C]12345612&[Am]65432112)(one&two)>";
		S_GUITAR.init_curGuitarALL_DATA();
		assertArrayEquals(new String[] { "Song", "Singer" }, S_GUITAR.curGuitarNameAndSinger);
		assertEquals(Arrays.asList("[C]12345612", "[Am]65432112"), S_GUITAR.curGuitarChordAndNotes);
		assertEquals(Arrays.asList("C", "Am"), S_GUITAR.curGuitarChords);
		// The notes of all chords are joined in order: 12345612 then 65432112.
		assertEquals("1234561265432112", S_GUITAR.curGuitarNotes);
		assertEquals(Arrays.asList("one", "two"), S_GUITAR.curGuitarLyrics);

		// the title and lyrics may hold ')' and '>'
		S_GUITAR.initObject();
		S_GUITAR.curVerifyGuitar = "<(Song(Live)&Singer)([C]12345612&[Am]65432112)(one(la)&two>)>";
		S_GUITAR.init_curGuitarALL_DATA();
		assertArrayEquals(new String[] { "Song(Live)", "Singer" }, S_GUITAR.curGuitarNameAndSinger);
		assertEquals(Arrays.asList("C", "Am"), S_GUITAR.curGuitarChords);
		assertEquals(Arrays.asList("one(la)", "two>"), S_GUITAR.curGuitarLyrics);
	}

	@Test
	public void aTabMissingFromTheListFailsTheCheck() {
		// With an empty list, index 0 names no file, and the check must give false rather than
		// throw.
		S_GUITAR.allGuitarFile = new ArrayList<String>();
		assertFalse(S_GUITAR.isPatternCorrect(0));
	}
}
