/*
 * Covers the behaviour of each gallery's grid screen: its title, column count and decoded tiles,
 * Up back to the home screen, a tap opening the matching detail screen, and sharing through
 * FileAssetProvider.
 */
package com.eltetor.losangeles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class GalleryTest extends GalleryCase {

	@Test
	@Config(qualifiers = "w1000dp-h1920dp")
	public void showsOneDecodedSquareTilePerIndexEntry() throws Exception {
		Activity gallery = launch();
		RecyclerView recycler = gallery.findViewById(R.id.recycler);
		String[] index = array("photo_index_files");

		assertEquals(title(), gallery.getTitle());
		// 1000 px wide: a third of the shorter side is 333, 3.003 columns round up to 4 of 250 px.
		assertEquals(4, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
		// All tiles are attached, so child i is tile i, which thumbnail relies on.
		assertEquals(index.length, recycler.getChildCount());
		// Waits on the first and last tiles only; the loop then asserts that every tile got a
		// drawable.
		waitFor(() -> thumbnail(gallery, index.length - 1).getDrawable() != null
				&& thumbnail(gallery, 0).getDrawable() != null);
		for (int i = 0; i < index.length; i++) {
			ImageView tile = thumbnail(gallery, i);
			assertEquals(250, tile.getLayoutParams().width);
			assertEquals(250, tile.getLayoutParams().height);
			assertNotNull(tile.getDrawable());
			// Pixel (8, 8) of tile i must match the same pixel of photo_index_files[i] decoded
			// directly.
			assertEquals(assetColour(asset(index[i])), colour(tile.getDrawable()));
		}
	}

	@Test
	public void upStartsTheHomeScreen() throws Exception {
		Activity gallery = launch();
		assertTrue((gallery.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

		// Delivers the home item as a tap on the Up arrow would.
		shadowOf(gallery).clickMenuItem(android.R.id.home);

		Intent home = shadowOf(gallery).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// With CLEAR_TOP, a home screen already in the task is brought forward and the activities
		// above it are closed instead of a second copy being stacked.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void aTapOpensThatPhotoInTheDetailScreen() throws Exception {
		Activity gallery = launch();
		tile(gallery, 1).performClick();

		Intent intent = shadowOf(gallery).getNextStartedActivity();
		// Detail classes are named after the grid class plus _Content, for example
		// Gallery110239_Content.
		assertEquals(galleryClass() + "_Content", intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("index_position", -1));

		Activity detail = Robolectric.buildActivity(
				Class.forName(galleryClass() + "_Content").asSubclass(Activity.class), intent).setup().get();
		// GalleryContent makes the ImageView the whole content view, so it is the content frame's
		// first child.
		ImageView photo = (ImageView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
		waitFor(() -> photo.getDrawable() != null);
		assertEquals(title(), detail.getTitle());
		// The detail screen uses photo_files, not the grid's photo_index_files, at the tapped
		// position.
		assertEquals(assetColour(asset(array("photo_files")[1])), colour(photo.getDrawable()));
	}

	@Test
	public void shareStreamsThePhotoThroughTheAssetProvider() throws Exception {
		Activity gallery = launch();
		chooseFromMenu(gallery, 1, SHARE_ITEM);

		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		String photo = asset(array("photo_files")[1]);
		// The URI path is the asset path, which FileAssetProvider opens after dropping the leading
		// slash.
		assertEquals("content://com.eltetor.losangeles.provider.FileAssetProvider/" + photo, stream.toString());
		// Streams the shared URI back through the resolver and requires byte-for-byte equality
		// with the asset.
		assertArrayEquals(assetBytes(photo), bytes(gallery.getContentResolver().openInputStream(stream)));
	}
}
