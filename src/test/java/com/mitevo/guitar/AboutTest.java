/*
 * Checks the options menu and the two about screens it opens. Each screen is started by clicking a
 * menu item on the launched play screen, then built from the intent that click recorded, since
 * Robolectric only records the started activity and does not run it; the test reads the toast each
 * screen shows and the view under the window's content frame.
 */
package com.mitevo.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

public class AboutTest extends AppTestBase {

	@Test
	public void theMenuOpensBothAboutScreens() throws Exception {
		Activity guitar = Launch.launch().get();
		Menu menu = new RoboMenu(guitar);
		guitar.onPrepareOptionsMenu(menu);
		assertEquals(4, menu.size());
		assertEquals("说明", menu.findItem(Menu.FIRST + 2).getTitle());

		// Item FIRST+2 must show the help text as the whole content view, and back must finish
		// that screen.
		Activity about = open(guitar, Menu.FIRST + 2);
		assertEquals("感谢您的使用！！  : )", ShadowToast.getTextOfLatestToast());
		assertEquals(guitar.getString(R.string.help), ((TextView) content(about)).getText().toString());
		about.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(about.isFinishing());

		about = open(guitar, Menu.FIRST + 3);
		assertEquals("©示例工作室(Example Studio)", ShadowToast.getTextOfLatestToast());
		TextView name = (TextView) ((ViewGroup) content(about)).getChildAt(0);
		assertEquals("示例吉他", name.getText().toString());
	}

	private static Activity open(Activity guitar, int item) {
		shadowOf(guitar).clickMenuItem(item);
		// setup runs create, start and resume, so the toast and content view exist when this
		// returns.
		return Robolectric.buildActivity(AboutActivity.class, shadowOf(guitar).getNextStartedActivity()).setup().get();
	}

	private static android.view.View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}
}
