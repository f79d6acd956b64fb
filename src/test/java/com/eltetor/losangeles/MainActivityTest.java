/*
 * Checks that the launch intent and the activity_000_classes array both name MainActivity. It also
 * checks that the list shows the four gallery titles in order, and that each row opens its own
 * gallery.
 */
package com.eltetor.losangeles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void theLauncherIsTheHomeScreenAndOpensEachGallery() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.eltetor.losangeles");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertArrayEquals(new String[] {MainActivity.class.getName()},
				app.getResources().getStringArray(R.array.activity_000_classes));

		MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		ListView list = home.getListView();
		String[] ids = {"110239", "110240", "110244", "110247"};
		// All four rows must be attached, since the loop reads them with getChildAt.
		assertEquals(ids.length, list.getChildCount());
		for (int i = 0; i < ids.length; i++) {
			// Resolved by name, so this id list and MainActivity's TITLES must follow the same
			// order.
			int title = app.getResources().getIdentifier("Gallery" + ids[i] + "_activity_title", "string", app.getPackageName());
			assertEquals(app.getString(title), ((TextView) list.getChildAt(i)).getText().toString());
			shadowOf(list).performItemClick(i);
			// getNextStartedActivity removes the intent it returns, so each round sees only the
			// intent from its own click.
			assertEquals("com.eltetor.losangeles.Gallery" + ids[i],
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
