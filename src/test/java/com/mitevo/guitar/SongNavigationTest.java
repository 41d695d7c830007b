/*
 * Steps through the tab list with next and previous. Each step must load the neighbour and show it
 * stopped; at either end a toast is shown and the index stays put, and a neighbour that fails the
 * format check leaves the current song as it was.
 */
package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitevo.unique.S_GUITAR;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SongNavigationTest extends AppTestBase {

	@Test
	public void nextAndPreviousLoadNeighboursUpToTheEnds() throws Exception {
		Activity activity = Launch.launch().get();
		int last = S_GUITAR.allGuitarFile.size() - 1;

		while (S_GUITAR.allGuitarFileIndex < last) {
			int from = S_GUITAR.allGuitarFileIndex;
			Launch.tapPlayControl(activity, 2);
			assertLoaded(from + 1);
		}
		Launch.tapPlayControl(activity, 2);
		assertEquals("已经是最后一首了！！", ShadowToast.getTextOfLatestToast());
		assertEquals(last, S_GUITAR.allGuitarFileIndex);

		while (S_GUITAR.allGuitarFileIndex > 0) {
			int from = S_GUITAR.allGuitarFileIndex;
			Launch.tapPlayControl(activity, 0);
			assertLoaded(from - 1);
		}
		Launch.tapPlayControl(activity, 0);
		assertEquals("已经是第一首了！！", ShadowToast.getTextOfLatestToast());

		// a neighbour in the wrong format is not loaded
		String song = PlayView.musicName.getText();
		String next = S_GUITAR.allGuitarFile.get(1);
		// The second listed tab is rewritten with only a title, so loading it fails the format
		// check.
		writeTab(next, "<(a&b)>", "UTF-8");
		Launch.tapPlayControl(activity, 2);
		assertEquals("文件：\"" + next + "\"格式错误", ShadowToast.getTextOfLatestToast());
		assertEquals(0, S_GUITAR.allGuitarFileIndex);
		assertEquals(song, PlayView.musicName.getText());
	}

	private static void assertLoaded(int index) {
		String name = S_GUITAR.allGuitarFile.get(index);
		assertEquals(index, S_GUITAR.allGuitarFileIndex);
		assertEquals("文件：\"" + name + "\"加载完毕", ShadowToast.getTextOfLatestToast());
		// The title is the file name without its six-character prefix and four-character suffix,
		// e.g. ccl_g_abc.txt gives abc, followed by the singer name the test expects.
		String title = name.substring("ccl_g_".length(), name.length() - ".txt".length());
		assertEquals(title + " - 示例歌手", PlayView.musicName.getText());
		assertEquals(2, PlayView.playState);
	}
}
