/*
 * Shows a grid of photo thumbnails read from bundled assets and lets the user open one in a detail
 * screen, or share it or set it as wallpaper from a long-press menu. onCreate sizes the thumbnails
 * from the display and wires the RecyclerView to PhotoAdapter, whose view holders start the detail
 * activity on click and build the context menu. Menu choices reach onContextItemSelected; for
 * wallpaper it checks the storage write permission and keeps the chosen position in pendingItemId
 * so onRequestPermissionsResult can resume. setWallpaper copies the asset out through exportPhoto,
 * registers it with MediaStore and offers it to an ACTION_ATTACH_DATA chooser, while
 * WallpaperReceiver uses wallpaperPending to toast after a direct WallpaperManager set.
 */
package com.eltetor.losangeles;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gallery110239 extends AndromoActivity {
	
	private static ActivityHelper helper = new ActivityHelper();
	
	/**
	 * -1 means the theme has not been resolved yet; onCreate fills it in only in that case.
	 */
	int themeId = -1;
	
	/**
	 * Request code set to 2 before the rationale dialog asks for permission, so the answer arrives
	 * in case 2 of onRequestPermissionsResult.
	 */
	int storagePermissionRequest;
	
	/**
	 * Adapter position of the photo waiting for the permission answer; it survives the dialog so
	 * the wallpaper step can resume afterwards.
	 */
	private int pendingItemId;

	//region Layout fields
	protected RecyclerView recyclerView;
	PhotoAdapter adapter;
	protected RecyclerView.LayoutManager layoutManager;

	private int selectedIndex = -1;
	/**
	 * Read once when the activity is built; it decides both whether the wallpaper menu entry
	 * appears and whether setWallpaper does anything.
	 */
	private boolean canSetWallpaper = !WallpaperSupport.isWallpaperDisabled();
	private boolean canShare = true;
	/**
	 * True only around a direct WallpaperManager set, so the receiver toasts for that set and is
	 * silent otherwise.
	 */
	private boolean wallpaperPending = false;
	/**
	 * Registered in onCreate and unregistered in onDestroy, one pair per activity instance.
	 */
	final private BroadcastReceiver wallpaperChangedReceiver = new WallpaperReceiver();

	/**
	 * Both stay 0 until onCreate computes them, and PhotoViewHolder reads thumbnailSize, so the
	 * adapter must be created after that computation.
	 */
	private int thumbnailSize = 0;
	private int columnCount = 0;
	//endregion

	//region Overridden framework methods
	@Override
	protected void setContentView()
    {
	    this.setContentView(R.layout.photo_index_main);
    }

	@Override
	protected String getActivityTitleForAnalytics() {
		return this.getString(R.string.Gallery110239_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Photo Index";
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected boolean getHandleCustomWindowColor(){
		return false;
	}

	@Override
	public String[] getParentClassNamesArray()
	{
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean isParentReachable()
	{
		return helper.isParentReachable(this, "material");
	}

	@Override
	protected boolean isDetailActivity()
	{
		return false;
	}
	//endregion

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//region Register WallpaperChanged receiver
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		// Registration comes before any wallpaper can be set, so no ACTION_WALLPAPER_CHANGED
		// broadcast from this screen is missed.
		registerReceiver(wallpaperChangedReceiver, intentFilter);
		//endregion

		if (themeId == -1) {
			themeId = ThemeUtils.getThemeId(this);
		}

		setToolbarTitle(R.string.Gallery110239_activity_title);

		//region Initialize RecyclerView widgets
		this.recyclerView = (RecyclerView) findViewById(R.id.recycler);

		if (this.recyclerView != null) {
			final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

			// A thumbnail starts as a third of the shorter side, and the column count is rounded
			// up so whole columns fill the width. For 1000x700: min(333, 233) = 233; 1000/233 = 4,
			// which is below 4.29, so 5 columns; thumbnailSize = 1000/5 = 200. For 1080x1920: 360,
			// exactly 3 columns, 360 px each.
			thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
			columnCount = display.getWidth() / thumbnailSize;
			if (columnCount < display.getWidth() / (double)thumbnailSize)
				columnCount = columnCount + 1;
			thumbnailSize = display.getWidth() / columnCount;

			this.recyclerView.setHasFixedSize(true);

			// layoutMode is declared further down, but its initializer runs at construction, so it
			// is already 1 (grid) here; 0 or any other value gives a single-column list.
			switch (layoutMode) {
				case 0: this.layoutManager = new LinearLayoutManager(this); break;
				case 1: this.layoutManager = new GridLayoutManager(this, columnCount); break;
				default: this.layoutManager = new LinearLayoutManager(this); break;
			}
			this.recyclerView.setLayoutManager(this.layoutManager);

			this.adapter = new PhotoAdapter(this);
			// Spacing is added only in grid mode, where thumbnails sit side by side.
			if (layoutMode == 1)
				this.recyclerView.addItemDecoration(new GridSpacingDecoration(this));
			this.recyclerView.setAdapter(this.adapter);
		}
		//endregion

		AdLoader.loadAds(this, (LinearLayout)findViewById(R.id.contentAdLayout));
	}

	/**
	 * 0 selects a linear list, 1 a grid of columnCount columns.
	 */
	private int layoutMode = 1;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
	    super.onPause();
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
		// Pairs with the registration in onCreate; a receiver left registered would outlive the
		// activity.
		unregisterReceiver(wallpaperChangedReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
    {
    	super.onBackPressed();
    }

	/**
	 * The item id carries the adapter position and the group id the action, both set in
	 * onCreateContextMenu: group 1 is wallpaper, group 3 is share.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean handled = true;
		final int itemId = item.getItemId();

		// NO_POSITION (-1) appears when the holder had no adapter position as the menu was built;
		// such items go to the base class.
		if (itemId != RecyclerView.NO_POSITION) {
			switch (item.getGroupId()) {
				case 1: { // set wallpaper
					if (this.canSetWallpaper) {
						// Both values are stored before any request, because the permission answer
						// returns asynchronously and only these fields tell it which photo to use.
						storagePermissionRequest = 2;
						pendingItemId = itemId;
						final int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
						if (permission != PackageManager.PERMISSION_GRANTED) {
							// When the system says an explanation is due, a dialog explains why;
							// only its OK button goes on to request the permission.
							if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								String message = getString(R.string.file_save_permission_request);
								DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										switch (which){
											case DialogInterface.BUTTON_POSITIVE:
												ActivityCompat.requestPermissions(Gallery110239.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequest);
												break;
										}
									}
								};

								new AlertDialog.Builder(this).setMessage(message)
										.setPositiveButton(android.R.string.ok, okClick)
										.setNegativeButton(android.R.string.cancel, okClick)
										.create()
										.show();
							} else {
								// No explanation needed: ask at once with the same code 2.
								ActivityCompat.requestPermissions(this,
										new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
										2);
							}
						} else {
							// Permission already held, so the wallpaper is set without a round
							// trip.
							setWallpaper(pendingItemId);
						}
					}
					break;
				}
				// The menu built here adds only groups 1 and 3; group 2 is consumed with no
				// action.
				case 2: {
					break;
				}
				case 3: { // share photo
					if (canShare) {
						// shareFile returns null when the position has no file, in which case
						// nothing is started.
						Intent intent = canShare ? shareFile(itemId) : null;
						if (intent != null) {
							startActivity(intent);
						}
					}
					break;
				}
				default:
					handled = super.onContextItemSelected(item);
					break;
			}
		} else {
			handled = super.onContextItemSelected(item);
		}
		return handled;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 2:
				// grantResults can be empty when the request is interrupted, so its length is
				// checked before reading the first result.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					setWallpaper(pendingItemId);
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	//region Inner classes
	private final class WallpaperReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			// Wallpaper changes not started by a direct set here leave the flag false and show
			// nothing.
			if (wallpaperPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
	}

	/**
	 * Items come from the index file list, read once when the adapter is created; its length is
	 * the item count.
	 */
	public final class PhotoAdapter extends RecyclerView.Adapter {
		private BitmapLoader imageLoader = null;
		private Context context;
		private final LayoutInflater inflater;
		final int arrayResId = R.array.Gallery110239_photo_index_files;
		final Resources resources =  getResources();
		final String[] fileNames = resources.getStringArray(arrayResId);

		public PhotoAdapter(Context context)
		{
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.imageLoader = BitmapLoader.getInstance(this.context);
		}

		@Override
		public final int getItemCount() {
			return fileNames.length;
		}
	/**
	 * Each cell opens the detail screen on tap; the context menu listener is attached only when at
	 * least one menu action is enabled.
	 */
	public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
			ImageView thumbnail = null;

			public PhotoViewHolder(View itemView) {
				super(itemView);
				itemView.setOnClickListener(this);

				if (canSetWallpaper || canShare) {
					itemView.setOnCreateContextMenuListener(this);
				}

				thumbnail = (ImageView)itemView.findViewById(R.id.thumbnail);
				if (thumbnail != null) {
					// Square cell of the size computed in onCreate, so the cells fill the grid
					// row.
					thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
				}
			}

			@Override
			public final void onClick(View view)
			{
				int contentPosition = getAdapterPosition();

				try {
					// The detail activity is looked up by name; if it is not present, the tap does
					// nothing.
					Class<?> contentClass = Class.forName("com.eltetor.losangeles.Gallery110239_Content");
					Intent intent = new Intent(Gallery110239.this, contentClass);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The detail screen receives the tapped position under "index_position".
					intent.putExtra("index_position", contentPosition);

					Navigator.navigate(Gallery110239.this, intent);
				} catch (ClassNotFoundException e) {
					// Not existing Detail activities are just ignored
				}
			}

			@Override
			public final void onCreateContextMenu(android.view.ContextMenu menu, View view,
					android.view.ContextMenu.ContextMenuInfo menuInfo) {
				int position = getAdapterPosition();

				menu.setHeaderTitle(R.string.photo_context_menu_title);

				if (canSetWallpaper) {
					// The adapter position goes into the item id so onContextItemSelected knows
					// which photo was pressed.
					menu.add(1, position, Menu.NONE, R.string.photo_context_menu_wallpaper);
				}
				if (canShare) {
					menu.add(3, position, Menu.NONE, R.string.photo_context_menu_share);
				}
			}
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			PhotoViewHolder photoViewHolder = (PhotoViewHolder)viewHolder;
			if ((photoViewHolder != null) && (photoViewHolder.thumbnail != null)) {

				// Thumbnails come from the index array, while getPhotoPath reads a separate photo
				// array under the same folder, so both arrays must list photos in the same order.
				String fileName = "Gallery110239/gallery_690403_675698_110239/" + fileNames[position];
				final ImageLoadRequest request = new ImageLoadRequest(photoViewHolder.thumbnail, fileName);

				// The tag names the file this view is waiting for; it is cleared at once when the
				// loader hands back a bitmap immediately.
				photoViewHolder.thumbnail.setTag(fileName);

				BitmapDrawable bitmapDrawable = imageLoader.loadBitmap(fileName, request);
				if (bitmapDrawable != null) {
					// bitmap is already available
					photoViewHolder.thumbnail.setImageDrawable(bitmapDrawable);
					photoViewHolder.thumbnail.setTag(null);
				}
			}
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// attachToRoot is false because RecyclerView attaches the returned view itself.
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.index_grid_entry, parent, false);
			PhotoViewHolder viewHolder = new PhotoViewHolder(view);
			return viewHolder;
		}

	}
	//endregion

	//region UI Helper methods
	private void setWallpaper(int position) {
		if (canSetWallpaper) {
			Intent intent = null;
			String photoPath = "";

			// From Gingerbread on, or when WallpaperSupport forces it, the photo is offered to
			// other apps through a chooser; older systems set the wallpaper directly.
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) || WallpaperSupport.forceChooser()) {
				// offer the image through the system chooser, falling back to the WallpaperManager
				if (canSetWallpaper) {
					photoPath = getPhotoPath(position);
					if (photoPath != "") {
						Uri contentUri = null;
						// save the file on device first
						Uri photoUri = exportPhoto(position, canSetWallpaper);
						// The absolute path is what MediaStore stores in its DATA column, so it is
						// the query key below.
						String filePath = new File(photoUri.getPath()).getAbsolutePath();

						// query gallery for path
						String[] filePathColumn = {MediaStore.Images.Media._ID};

						// Looks for an existing MediaStore row for this file so the same image is
						// not added twice.
						Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								filePathColumn,
								MediaStore.Images.Media.DATA + "=? ",
								new String[]{filePath},
								null);
						if (cursor != null && cursor.moveToFirst()) {
							//image already present in gallery
							int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
							// The row id is appended to the images URI, for example id 42 gives
							// .../images/media/42.
							contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
						} else if (new File(photoUri.getPath()).exists()) {
							// image not yet present in gallery, insert it
							ContentValues values = new ContentValues();
							values.put(MediaStore.Images.Media.DATA, filePath);
							// A new row is inserted only if the exported file really exists on
							// disk.
							contentUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
						}
						// Closed on both branches, whether or not a row was found.
						if (cursor != null) {
							cursor.close();
						}

						if (contentUri != null) {
							intent = new Intent(Intent.ACTION_ATTACH_DATA);
							intent.setDataAndType(contentUri, "image/*");
							intent.putExtra("mimeType", "image/*");

							Intent newChooserIntent = Intent.createChooser(intent, this.getString(R.string.set_as_chooser_title));
							// NEW_TASK lets the chooser run as a separate task.
							newChooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getActivityTitleForAnalytics();
							try {
								startActivity(newChooserIntent);
							} catch (ActivityNotFoundException e) {
								// Reached only when no app handles ACTION_ATTACH_DATA.
								// WallpaperSupport's fallback takes precedence over setting the wallpaper
								// directly.
								if (WallpaperSupport.hasFallback()) {
									WallpaperSupport.runFallback(this);
								} else {
									try {
										if (photoPath != "") {
											try {
												// The flag is raised before setStream so the
												// broadcast that follows a successful set produces
												// the toast; on failure it is reset and an error
												// toast shown.
												wallpaperPending = true;
												try (InputStream input = getResources().getAssets().open(photoPath)) {
													WallpaperManager manager = WallpaperManager.getInstance(this);
													manager.setStream(input);
												}
												getActivityTitleForAnalytics();
											} catch (IOException e1) {
												wallpaperPending = false;
												Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
											}
										}
									} catch (NullPointerException e1) {
										// ignored
									}
								}
							}
						}
					}
				}
			} else { // SDK < 9: set the wallpaper directly with the WallpaperManager
				// Before Gingerbread there is no chooser step: the asset stream goes straight to
				// WallpaperManager.
				photoPath = getPhotoPath(position);
				if (photoPath != "") {
					try {
						wallpaperPending = true;
						try (InputStream input = getResources().getAssets().open(photoPath)) {
							WallpaperManager manager = WallpaperManager.getInstance(this);
							manager.setStream(input);
						}
						getActivityTitleForAnalytics();
					} catch (IOException e1) {
						wallpaperPending = false;
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	/**
	 * Shares through a content URI under the app's FileAssetProvider authority pointing at the
	 * asset path; returns a chooser intent, or null when sharing is off or the position has no
	 * file.
	 */
	private Intent shareFile(int position) {
		Intent result = null;
		String path = "";

		if (canShare) {
			Intent shareFileIntent = new Intent(Intent.ACTION_SEND);
			shareFileIntent.setType("image/jpeg");

			path = this.getPhotoPath(position);
			if (path != "") {
				shareFileIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.eltetor.losangeles.provider.FileAssetProvider/" + path));
				result = Intent.createChooser(shareFileIntent, this.getString(R.string.share_using));
			}
		}

		return result;
	}

	private Uri exportPhoto(int position, boolean isWallpaper) {
		Uri result = null;
		Uri photoUri = null;
		File photoFile = null;

		String assetPath = this.getPhotoPath(position);

		if (assetPath != "") {
			photoUri = Uri.parse(assetPath);
			if (photoUri != null) {
				String fileName = photoUri.getLastPathSegment();
				String extension = fileName.substring(fileName.lastIndexOf("."));

				if (isWallpaper) {
					if ((fileName == null) || "".equals(fileName)) {
						fileName = "wallpaper";
						extension = ".jpg";
					} else {
						extension = fileName.substring(fileName.lastIndexOf("."));
						fileName = "wallpaper";
					}
				} else {
					if ((fileName == null) || "".equals(fileName)) {
						fileName = "image";
						extension = ".jpg";
					}
				}

				File path = null;
				// From Froyo on the shared Pictures directory is used; before that the same
				// Pictures subfolder is built under the external storage root.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "LOS ANGELES CITY WALLPAPER");
				} else {
					path = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "LOS ANGELES CITY WALLPAPER");
				}

				if (!path.exists()) {
					path.mkdirs();
				}

				String pathString = path.getAbsolutePath();

				if (pathString != null) {
					pathString = uniqueFileUri(pathString, fileName, extension);
				}

				if (pathString != null) {
					result = Uri.parse(pathString);
					if (result != null) {
						photoFile = new File(result.getPath());
					}
				}

				if (photoFile != null) {
					try {
						copyStream(getResources().getAssets().openFd(assetPath), photoFile);
						// The media scanner broadcast makes the new file visible to gallery apps.
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
					} catch (IOException e) {
						e.printStackTrace();
						// A copy that fails partway is deleted, so no partial file is offered.
						photoFile.delete();
					}
				}
			}
		}

		return result;
	}
	//endregion

	//region Helper methods
	private String getPhotoPath(int position) {
		// An empty entry in the photo array yields "", which every caller checks before touching
		// assets.
		String photoPath = "";

		final Resources resources = getResources();
		final String[] fileNames = resources.getStringArray(R.array.Gallery110239_photo_files);

		if (!"".equals(fileNames[position])) {
			photoPath = "Gallery110239/gallery_690403_675698_110239/" + fileNames[position];
		}

		return photoPath;
	}

	/**
	 * Tries prefix+extension, then prefix1, prefix2 and so on until no file has the name; with
	 * wallpaper.jpg and wallpaper1.jpg present, wallpaper2.jpg is chosen.
	 */
	private static String uniqueFileUri(String path, String fileNamePrefix, String extension) {
		String fileName = fileNamePrefix + extension;
		File candidateFile = new File(path, fileName);

		int i = 0;
		while (candidateFile.exists()) {
			i++;
			fileName = fileNamePrefix + i + extension;
			candidateFile = new File(path, fileName);
		}

		return "file://" + path + File.separator + fileName;
	}

	/**
	 * Copies the asset in 8 KB blocks; streams are closed in finally, input before output.
	 */
	private static void copyStream(AssetFileDescriptor resource, File file) throws IOException {
		BufferedInputStream inputStream = null;
		BufferedOutputStream outputStream = null;

		try {
			byte[] data = new byte[8192];
			int bytesRead = 0;

			inputStream = new BufferedInputStream(resource.createInputStream());
			outputStream = new BufferedOutputStream(new FileOutputStream(file));

			// read returns -1 only at the end of the asset; each block writes only the bytes
			// actually read.
			while ((bytesRead = inputStream.read(data)) != -1) {
				outputStream.write(data, 0, bytesRead);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// The exception is rethrown after logging so exportPhoto can delete the incomplete
			// file.
			throw e;
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}

				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}
	//endregion
}
