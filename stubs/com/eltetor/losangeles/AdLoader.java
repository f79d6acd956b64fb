// Stand-in for the ad service, which is not rebuilt here: it loads no ad and leaves the slot empty.
package com.eltetor.losangeles;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdLoader {

	private AdLoader() {
	}

	public static void loadAds(Activity activity, LinearLayout adLayout) {
	}
}
