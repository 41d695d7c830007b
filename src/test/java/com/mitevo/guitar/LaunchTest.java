/*
 * Checks a first launch: the title texts, the demo tabs copied to the card, and the first demo tab
 * loaded into the play screen.
 */
package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitevo.unique.S_GUITAR;
import com.mitevo.unique.UNIQUE;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class LaunchTest extends AppTestBase {

	@Test
	public void launchShowsTitlesCopiesDemoTabsAndLoadsTheFirst() throws Exception {
		// A file with a demo name is put on the card before launch, so the test can see that
		// copying leaves it as it was.
		writeTab(UNIQUE.STRINGS.GUITAR_FILE_NAMES[1], "mine", "UTF-8");
		File mine = new File(UNIQUE.STRINGS.GUITAR_FILES_SD_ROOT_PATH + UNIQUE.STRINGS.GUITAR_FILE_NAMES[1]);

		Launch.launch();

		// logoTexts keeps first-seen order, so this checks that exactly these three title texts
		// appeared, in this order.
		assertEquals(Arrays.asList(UNIQUE.STRINGS.APP_NAME, UNIQUE.STRINGS.CHINCHILLA, UNIQUE.STRINGS.LOADING),
				Arrays.asList(Launch.logoTexts.toArray()));
		assertEquals(4, PlayView.appState);
		assertEquals(2, PlayView.playState);
		for (String name : UNIQUE.STRINGS.GUITAR_FILE_NAMES) {
			assertTrue(name, S_GUITAR.allGuitarFile.contains(name));
		}
		// a file already on the card is not overwritten
		assertEquals("mine", new String(Files.readAllBytes(mine.toPath()), StandardCharsets.UTF_8));
		assertEquals(UNIQUE.STRINGS.GUITAR_FILE_NAMES[0], S_GUITAR.allGuitarFile.get(S_GUITAR.allGuitarFileIndex));
		assertEquals("那些花儿", S_GUITAR.curGuitarNameAndSinger[0]);
		assertEquals("那些花儿 - 示例歌手", PlayView.musicName.getText());
		assertEquals(Arrays.asList("C", "Am", "F", "G"), S_GUITAR.curGuitarChords);
	}
}
