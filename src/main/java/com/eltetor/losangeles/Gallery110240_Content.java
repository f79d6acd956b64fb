/*
 * Passes the Gallery110240 asset folder, photo list and title to GalleryContent's detail screen.
 */
package com.eltetor.losangeles;

public class Gallery110240_Content extends GalleryContent {

	public Gallery110240_Content() {
		super("Gallery110240/gallery_690403_675698_110240/", R.array.Gallery110240_photo_files, R.string.Gallery110240_activity_title);
	}
}
