/*
 * Subclasses only pass constructor values. AndromoActivity.onCreate calls setContentView, which
 * builds a bare ImageView, and this class's onCreate then sets the title, tags the view with the
 * asset path and asks BitmapLoader for the image. A cached image is shown at once; otherwise the
 * background decode fills the view later.
 */
package com.eltetor.losangeles;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * A gallery's detail screen: shows the photo at the "index_position" extra, which indexes the
 * gallery's photo_files.
 */
public abstract class GalleryContent extends AndromoActivity {
	private final String assetFolder;
	private final int photoFilesId;
	private final int titleId;
	/**
	 * Created in setContentView, which AndromoActivity.onCreate calls inside super.onCreate, so it
	 * exists before this class's onCreate body runs.
	 */
	private ImageView photo;

	protected GalleryContent(String assetFolder, int photoFilesId, int titleId) {
		this.assetFolder = assetFolder;
		this.photoFilesId = photoFilesId;
		this.titleId = titleId;
	}

	@Override
	protected void setContentView() {
		photo = new ImageView(this);
		setContentView(photo);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(titleId);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Photo Detail";
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	public String[] getParentClassNamesArray() {
		return new String[0];
	}

	@Override
	protected boolean isParentReachable() {
		return false;
	}

	@Override
	protected boolean isDetailActivity() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(titleId);

		String[] fileNames = getResources().getStringArray(photoFilesId);
		// A missing extra picks index 0; an index outside photo_files throws
		// ArrayIndexOutOfBoundsException.
		String path = assetFolder + fileNames[getIntent().getIntExtra("index_position", 0)];
		// Tagged before loading so the decoder's tag check delivers the image to this view.
		photo.setTag(path);
		BitmapDrawable drawable = BitmapLoader.getInstance(this).loadBitmap(path, new ImageLoadRequest(photo, path));
		if (drawable != null) {
			photo.setImageDrawable(drawable);
			photo.setTag(null);
		}
	}
}
