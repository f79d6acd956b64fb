/*
 * Passes the Gallery110247 asset folder, photo list and title to GalleryContent's detail screen.
 */
package com.eltetor.losangeles;

public class Gallery110247_Content extends GalleryContent {

	public Gallery110247_Content() {
		super("Gallery110247/gallery_690403_675698_110247/", R.array.Gallery110247_photo_files, R.string.Gallery110247_activity_title);
	}
}
