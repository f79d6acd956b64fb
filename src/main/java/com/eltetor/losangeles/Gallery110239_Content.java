/*
 * Passes the Gallery110239 asset folder, photo list and title to GalleryContent's detail screen.
 */
package com.eltetor.losangeles;

public class Gallery110239_Content extends GalleryContent {

	public Gallery110239_Content() {
		super("Gallery110239/gallery_690403_675698_110239/", R.array.Gallery110239_photo_files, R.string.Gallery110239_activity_title);
	}
}
