package com.eltetor.losangeles;

import android.app.Activity;
import android.content.Intent;

/**
 * The app's build switches for setting wallpapers: wallpaper on, chooser not forced, no fallback.
 */
public final class WallpaperSupport {

	private WallpaperSupport() {
	}

	public static boolean isWallpaperDisabled() {
		return false;
	}

	public static boolean forceChooser() {
		return false;
	}

	public static boolean hasFallback() {
		return false;
	}

	/**
	 * Opens the system's wallpaper picker.
	 */
	public static void runFallback(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
	}
}
