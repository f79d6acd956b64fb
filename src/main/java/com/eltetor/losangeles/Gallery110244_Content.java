/*
 * Passes the Gallery110244 asset folder, photo list and title to GalleryContent's detail screen.
 */
package com.eltetor.losangeles;

public class Gallery110244_Content extends GalleryContent {

	public Gallery110244_Content() {
		super("Gallery110244/gallery_690403_675698_110244/", R.array.Gallery110244_photo_files, R.string.Gallery110244_activity_title);
	}
}
