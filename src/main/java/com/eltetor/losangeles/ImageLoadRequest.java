package com.eltetor.losangeles;

import android.widget.ImageView;

/**
 * The view that waits for an image, and the asset path it waits for.
 */
public final class ImageLoadRequest {
	final ImageView imageView;
	final String assetPath;

	public ImageLoadRequest(ImageView imageView, String assetPath) {
		this.imageView = imageView;
		this.assetPath = assetPath;
	}
}
