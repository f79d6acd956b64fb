package com.eltetor.losangeles;

import android.app.Activity;

public class ActivityHelper {

	/**
	 * True when the activity runs under the app theme whose style name is {@code style}.
	 */
	public boolean isParentReachable(Activity activity, String style) {
		int themeId = ThemeUtils.getThemeId(activity);
		return themeId != 0 && style.equals(activity.getResources().getResourceEntryName(themeId));
	}
}
