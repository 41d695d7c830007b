package com.mitevo.guitar;

import com.mitevo.unique.UNIQUE;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Base of the tests that launch the app: each starts and ends with no tab folder on the card. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	@After
	public void clearCard() {
		File dir = new File(UNIQUE.STRINGS.GUITAR_FILES_SD_ROOT_PATH);
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		dir.delete();
	}

	/** Writes a tab file to the card's tab folder in the given charset. */
	static void writeTab(String name, String text, String charset) throws Exception {
		new File(UNIQUE.STRINGS.GUITAR_FILES_SD_ROOT_PATH).mkdirs();
		Files.write(Paths.get(UNIQUE.STRINGS.GUITAR_FILES_SD_ROOT_PATH + name), text.getBytes(Charset.forName(charset)));
	}
}
