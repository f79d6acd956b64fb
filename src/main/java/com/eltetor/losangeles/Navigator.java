/*
 * Starts an activity from the given screen; MainActivity and AndromoActivity navigate through it.
 */
package com.eltetor.losangeles;

import android.app.Activity;
import android.content.Intent;

public final class Navigator {

	private Navigator() {
	}

	public static void navigate(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}
}
