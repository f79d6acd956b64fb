/*
 * onCreate requires the subclass's setContentView to build the layout before the action bar is
 * configured. The bar is hidden when isToolbarEnabled is false, and shows Up only when
 * isParentReachable is true. On Up, each name from getParentClassNamesArray is tried in order; the
 * first that loads is started with FLAG_ACTIVITY_CLEAR_TOP through Navigator, and this screen
 * finishes so Back does not return to it.
 */
package com.eltetor.losangeles;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Base of the app's screens: sets the layout, shows the action bar and takes the Up arrow to the
 * first parent class that exists.
 */
public abstract class AndromoActivity extends Activity {

	protected abstract void setContentView();

	protected abstract String getActivityTitleForAnalytics();

	protected abstract String getActivityTypeForAnalytics();

	protected abstract boolean isToolbarEnabled();

	protected abstract boolean getHandleCustomWindowColor();

	public abstract String[] getParentClassNamesArray();

	protected abstract boolean isParentReachable();

	protected abstract boolean isDetailActivity();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView();

		// Null when the window has no action bar; then neither setting applies.
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			if (isToolbarEnabled()) {
				actionBar.show();
				actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
			} else {
				actionBar.hide();
			}
		}
	}

	protected void setToolbarTitle(int titleId) {
		setTitle(titleId);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// An empty array, or names that all fail to load, leave the item to the superclass
			// handler.
			for (String className : getParentClassNamesArray()) {
				try {
					Intent intent = new Intent(this, Class.forName(className));
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Navigator.navigate(this, intent);
					finish();
					return true;
				} catch (ClassNotFoundException e) {
					// try the next parent
				}
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
