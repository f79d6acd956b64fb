/*
 * onCreate turns TITLES into plain text rows through an ArrayAdapter, and onListItemClick starts
 * the GALLERIES entry at the tapped row's position via Navigator.
 */
package com.eltetor.losangeles;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher and home screen: lists the four galleries by their titles.
 */
public class MainActivity extends ListActivity {
	/**
	 * Parallel to TITLES: entry i here must be the gallery whose title is TITLES[i], since a row's
	 * position indexes both.
	 */
	private static final Class<?>[] GALLERIES = {
			Gallery110239.class, Gallery110240.class, Gallery110244.class, Gallery110247.class};
	private static final int[] TITLES = {
			R.string.Gallery110239_activity_title, R.string.Gallery110240_activity_title,
			R.string.Gallery110244_activity_title, R.string.Gallery110247_activity_title};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] titles = new String[TITLES.length];
		for (int i = 0; i < TITLES.length; i++) {
			titles[i] = getString(TITLES[i]);
		}
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		// Tapping row 2 starts Gallery110244.
		Navigator.navigate(this, new Intent(this, GALLERIES[position]));
	}
}
