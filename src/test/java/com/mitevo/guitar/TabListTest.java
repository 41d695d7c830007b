/*
 * Checks the tab list screen and how its result reaches the play screen. The play activity's
 * controller is kept in a field so the helpers can click its menu, pause it while the list covers
 * it, and hand the list's result back before resuming it, as the framework would.
 */
package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mitevo.unique.S_GUITAR;
import com.mitevo.unique.UNIQUE;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class TabListTest extends AppTestBase {

	private ActivityController<? extends Activity> guitar;

	@Test
	public void theListShowsEveryTabAndAPickLoadsIt() throws Exception {
		// The three extra tabs cover a GBK-encoded file, one lacking chords and lyrics, and
		// parentheses inside a title.
		writeTab("ccl_g_gbk.txt", "<(老街&阿明)([C]11223344&[Am]55664433)(老街的灯&还在亮着)>", "GBK");
		writeTab("ccl_g_bad.txt", "<(没有和弦&示例歌手)>", "UTF-8");
		writeTab("ccl_g_live.txt", "<(Song(Live)&Singer)([C]11223344&[Am]55664433)(one&two)>", "UTF-8");
		guitar = Launch.launch();

		ActivityController<GuitarListActivity> list = openList();
		assertEquals("吉他谱：老街 - 阿明", row(list, "ccl_g_gbk.txt"));
		// A tab that fails the check gets the error text in its row instead of a title.
		assertEquals("该文件格式错误！！", row(list, "ccl_g_bad.txt"));
		assertEquals("吉他谱：Song(Live) - Singer", row(list, "ccl_g_live.txt"));
		assertEquals("吉他谱：那些花儿 - 示例歌手", row(list, UNIQUE.STRINGS.GUITAR_FILE_NAMES[0]));
		pick(list, "ccl_g_gbk.txt");
		assertEquals("文件：\"ccl_g_gbk.txt\"加载完毕", ShadowToast.getTextOfLatestToast());
		assertEquals("老街 - 阿明", PlayView.musicName.getText());
		assertEquals("老街的灯", PlayView.lyricsTipCur.getText());
		assertEquals("ccl_g_gbk.txt", S_GUITAR.allGuitarFile.get(S_GUITAR.allGuitarFileIndex));

		pick(openList(), "ccl_g_bad.txt");
		// Picking the bad tab shows the format error and keeps the loaded song.
		assertEquals("文件：\"ccl_g_bad.txt\"格式错误", ShadowToast.getTextOfLatestToast());
		assertEquals("老街 - 阿明", PlayView.musicName.getText());

		// back gives no result and keeps the current song, also when held
		list = openList();
		list.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		list.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(list.get().isFinishing());
		deliver(list);
		assertEquals("老街 - 阿明", PlayView.musicName.getText());
		assertEquals(4, PlayView.appState);
	}

	private ActivityController<GuitarListActivity> openList() {
		shadowOf(guitar.get()).clickMenuItem(Menu.FIRST);
		guitar.pause();
		// The intent is peeked, not taken, so deliver can later take the same record; each
		// openList must be followed by exactly one deliver, or the next deliver would use a stale
		// record.
		return Robolectric.buildActivity(GuitarListActivity.class,
				shadowOf(guitar.get()).peekNextStartedActivityForResult().intent).setup();
	}

	private static ListView listView(ActivityController<GuitarListActivity> list) {
		return (ListView) ((ViewGroup) list.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	private static String row(ActivityController<GuitarListActivity> list, String file) {
		// Rows follow the order of allGuitarFile, so a file's index there is its row position.
		int position = S_GUITAR.allGuitarFile.indexOf(file);
		return ((Map<?, ?>) listView(list).getAdapter().getItem(position)).get("歌名或错误提示").toString();
	}

	private void pick(ActivityController<GuitarListActivity> list, String file) {
		ListView listView = listView(list);
		int position = S_GUITAR.allGuitarFile.indexOf(file);
		listView.performItemClick(null, position, listView.getItemIdAtPosition(position));
		deliver(list);
	}

	/** Hands the list's result to the play screen as the framework does, then resumes it. */
	private void deliver(ActivityController<GuitarListActivity> list) {
		// Taking the record consumes it; receiveResult calls onActivityResult with the list's
		// result code and data, which is how a pick loads a tab and back loads nothing.
		IntentForResult started = shadowOf(guitar.get()).getNextStartedActivityForResult();
		shadowOf(guitar.get()).receiveResult(started.intent, shadowOf(list.get()).getResultCode(),
				shadowOf(list.get()).getResultIntent());
		guitar.resume();
	}
}
