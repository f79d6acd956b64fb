package com.eltetor.losangeles;

import android.content.Context;

public final class ThemeUtils {

	private ThemeUtils() {
	}

	/**
	 * The theme resource id that the app runs under.
	 */
	public static int getThemeId(Context context) {
		return context.getApplicationInfo().theme;
	}
}
