/*
 * Shows the photos bundled in the app's assets as a grid or list of thumbnails, opens a detail
 * screen when one is tapped, and offers a long-press menu to set the photo as wallpaper or share
 * it. For wallpaper, onContextItemSelected first makes sure storage write permission is held, then
 * setWallpaper has exportWallpaper copy the asset into the public Pictures folder. It then finds
 * or adds a MediaStore row for the copy and offers a "set as" chooser, or on builds older than
 * Gingerbread writes the asset to WallpaperManager directly. The field pendingItemId carries the
 * chosen position across a permission request, and wallpaperPending links a direct wallpaper write
 * to WallpaperReceiver's success toast.
 */
package com.eltetor.losangeles;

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
import android.provider.MediaStore.Images;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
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

public class Gallery110244 extends AndromoActivity {
	/**
	 * Static, so every instance shares it; in the shown code it is used only by isParentReachable.
	 */
	private static ActivityHelper helper = new ActivityHelper();

	/**
	 * -1 means the theme is not resolved yet; onCreate fills it in once.
	 */
	int themeId = -1;
	
	protected RecyclerView recyclerView;
	protected RecyclerView.LayoutManager layoutManager;
	PhotoAdapter adapter;

	private int lastPosition = -1;

	/**
	 * Fixed when the activity is built; it decides whether the wallpaper menu entry is added,
	 * whether group 1 acts, and whether setWallpaper does anything.
	 */
	private boolean wallpaperEnabled = !WallpaperSupport.isWallpaperDisabled();
	private boolean shareEnabled = true;

	/**
	 * Set to true just before a direct WallpaperManager write and cleared either on failure or by
	 * WallpaperReceiver after it shows the success toast.
	 */
	private boolean wallpaperPending = false;

	/**
	 * Read later by the rationale dialog's listener, so it must be set before the dialog is shown;
	 * its value 2 matches the case handled in onRequestPermissionsResult.
	 */
	int permissionRequestCode;

	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private final BroadcastReceiver receiver = new WallpaperReceiver();

	/**
	 * Worked out in onCreate before the adapter exists; every PhotoViewHolder uses it to size its
	 * square thumbnail.
	 */
	private int thumbSize = 0;

	private int columnCount = 0;
	
	/**
	 * 1 gives a GridLayoutManager with spacing decoration; 0 or any other value gives a vertical
	 * list.
	 */
	private int layoutType = 1;
	
	private int pendingItemId;
	
	private Uri exportWallpaper(int itemId, boolean forWallpaper) {
		String assetPath = getAssetPath(itemId);
		
		if (assetPath != "") {
			Uri imgUri = Uri.parse(assetPath);
			if (imgUri != null) {
				String srcFileName = imgUri.getLastPathSegment();
				// The extension is taken from the last dot onward, so "a.b.jpg" gives ".jpg".
				String srcFileExt = srcFileName.substring(srcFileName
						.lastIndexOf("."));
				String dstFileName = null;
				String dstFileExt = null;
	
				if (forWallpaper) {
					if (srcFileName == null || "".equals(srcFileName)) {
						dstFileName = "wallpaper";
						dstFileExt = ".jpg";
					} else {
						dstFileName = "wallpaper";
						dstFileExt = srcFileName.substring(srcFileName
								.lastIndexOf("."));
					}
				} else {
					if (srcFileName == null || "".equals(srcFileName)) {
						dstFileName = "image";
						dstFileExt = ".jpg";
					} else {
						dstFileName = srcFileName;
						dstFileExt = srcFileExt;
					}
				}
	
				File exportDir = null;
	
				// API 8 and later ask the platform for the public Pictures folder; older builds
				// put the same path together by hand under the external storage root.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					exportDir = new File(Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
							File.separator + "LOS ANGELES CITY WALLPAPER");
				} else {
					exportDir = new File(Environment.getExternalStorageDirectory()
							+ File.separator + Environment.DIRECTORY_PICTURES
							+ File.separator + "LOS ANGELES CITY WALLPAPER");
				}
	
				// Both the folder and the copy depend on write access to external storage, which
				// onContextItemSelected asks for before this path runs.
				if (!exportDir.exists())
					exportDir.mkdirs();
	
				String exportDirPath = exportDir.getAbsolutePath();
				String exportFilePath = null;
				if (exportDirPath != null) {
					exportFilePath = uniqueFilePath(exportDirPath, dstFileName, dstFileExt);
				}
	
				Uri uri = null;
				if (exportFilePath != null) {
					uri = Uri.parse(exportFilePath);
				}
	
				File foutFile = null;
				if (uri != null) {
					foutFile = new File(uri.getPath());
				}
	
				if (foutFile != null) {
					try {
						AssetFileDescriptor srcAssetDescriptor = getResources()
								.getAssets().openFd(assetPath);
						copyStream(srcAssetDescriptor, foutFile);
	
						// Poke the Media Scanner so that the image shows up in Gallery
						// / anything that queries MediaProvider
						Intent intent = new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
						sendBroadcast(intent);
					} catch (IOException e) {
						e.printStackTrace();
						// A partial copy is removed so that no broken file is offered.
						foutFile.delete();
					}
				}
				// The Uri is returned even if the copy failed and the file was deleted;
				// setWallpaper only inserts a MediaStore row when the file exists.
				return uri;
			}
		}
		return null;
	}
	
	/**
	 * Indexes R.array.Gallery110244_photo_files by adapter position, while the grid draws from
	 * Gallery110244_photo_index_files, so the two arrays must keep the same order and length. An
	 * empty entry gives "", which callers treat as no photo.
	 */
	private String getAssetPath(int position) {
		String assetPath = "";
		String[] fileNames = getResources().getStringArray(
				R.array.Gallery110244_photo_files);
		if(!"".equals(fileNames[position]))
			assetPath = "Gallery110244/gallery_690403_675698_110244/"
					+ fileNames[position];
		
		return assetPath;
	}
	
	private static String uniqueFilePath(String dirName, String fileName,
			String fileExt) {
		int idx = 0;
		String resultPath = fileName + fileExt;

		for (File file = new File(dirName, resultPath); file.exists(); file = new File(
				dirName, resultPath)) {
			idx++;
			resultPath = fileName + idx + fileExt;
		}
		return "file://" + dirName + File.separator + resultPath;
	}
	
	/**
	 * Copies in 8 KB chunks until read returns -1 and closes both streams in finally. IOExceptions
	 * are logged and rethrown so that exportWallpaper can delete the partial file.
	 */
	private static void copyStream(AssetFileDescriptor srcAssetDescriptor,
			File fout) throws IOException {
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			byte[] bytes = new byte[8192];

			bis = new BufferedInputStream(
					srcAssetDescriptor.createInputStream());
			bos = new BufferedOutputStream(new FileOutputStream(fout));

			int n = -1;
			while ((n = bis.read(bytes)) != -1) {
				bos.write(bytes, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
				if (bos != null) {
					bos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}
	
	/**
	 * On Gingerbread or later, or when the chooser is forced, it exports the photo, turns it into
	 * a MediaStore content Uri and lets the user pick an app for ACTION_ATTACH_DATA. If no app can
	 * handle that, it runs the WallpaperSupport fallback or streams the asset straight into
	 * WallpaperManager. Older builds always take the direct path.
	 */
	private void setWallpaper(int position) {
		
		if (!wallpaperEnabled) {
			return;
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperSupport.forceChooser()) {
			if (wallpaperEnabled) {
				String assetPath = getAssetPath(position);
				if (assetPath != "") {
					Uri wallpaperUri = exportWallpaper(position, wallpaperEnabled);
					Uri resultUri = null;
					File foutFile = new File(wallpaperUri.getPath());
					String filePath = foutFile.getAbsolutePath();

					// Looks up the copy by its absolute path in the DATA column. The media scan
					// that exportWallpaper requested runs on its own, so the row may not exist
					// yet, which is why the insert branch follows.
					Cursor cursor = getContentResolver().query(
							Images.Media.EXTERNAL_CONTENT_URI,
							new String[] { Images.ImageColumns._ID },
							Images.ImageColumns.DATA + "=? ",
							new String[] { filePath }, null);

					if (cursor != null && cursor.moveToFirst()) {
						int idColumnIndex = cursor
								.getColumnIndex(Images.ImageColumns._ID);
						int id = cursor.getInt(idColumnIndex);
						// The row's _ID is appended to the images Uri; id 57 gives
						// EXTERNAL_CONTENT_URI/57.
						resultUri = Uri.withAppendedPath(Images.Media.EXTERNAL_CONTENT_URI,
								String.valueOf(id));
					} else if (foutFile.exists()) {
						ContentValues values = new ContentValues();
						values.put(Images.Media.DATA, filePath);
						resultUri = getContentResolver().insert(
								Images.Media.EXTERNAL_CONTENT_URI, values);
					}
					if (cursor != null) {
						cursor.close();
					}

					if (resultUri != null) {
						Intent attachData = new Intent(Intent.ACTION_ATTACH_DATA);
						attachData.setDataAndType(resultUri, "image/*");
						attachData.putExtra("mimeType", "image/*");
						Intent chooser = Intent.createChooser(attachData,
								getString(R.string.set_as_chooser_title));
						// NEW_TASK lets the chosen app run in its own task.
						chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						getActivityTitleForAnalytics();

						try {
							startActivity(chooser);
						} catch (ActivityNotFoundException e) {
							if (WallpaperSupport.hasFallback()) {
								WallpaperSupport.runFallback(this);
								return;
							}

							try {
								if (assetPath != "") {
									try {
										// Setting the flag before setStream lets the
										// ACTION_WALLPAPER_CHANGED broadcast that follows show the
										// success toast; on an IOException the flag is cleared and
										// a failure toast is shown instead.
										wallpaperPending = true;
										try (InputStream in = getResources().getAssets()
												.open(assetPath)) {
											WallpaperManager manager = WallpaperManager
													.getInstance(this);
											manager.setStream(in);
										}
										getActivityTitleForAnalytics();
									} catch (IOException e2) {
										wallpaperPending = false;
										Toast.makeText(this,
												R.string.failed_to_set_wallpaper,
												Toast.LENGTH_LONG).show();
									}
								}
							} catch (NullPointerException ee) {
							}
						}
					}
				}
			}
		} else{
			String assetPath = getAssetPath(position);
			if (assetPath != "") {
				try {
					wallpaperPending = true;
					try (InputStream in = getResources().getAssets().open(assetPath)) {
						WallpaperManager manager = WallpaperManager
								.getInstance(this);
						manager.setStream(in);
					}
					getActivityTitleForAnalytics();
				} catch (IOException e) {
					wallpaperPending = false;
					Toast.makeText(this,
							R.string.failed_to_set_wallpaper,
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	
	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Gallery110244_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Photo Index";
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}
	
	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	
	@Override
	protected boolean isDetailActivity() { return false; }

	@Override
	protected boolean isParentReachable()
	{
		// Reachability is left to the shared helper, which is given the "material" style key.
		if(helper.isParentReachable(this, "material"))
		{
			return true;
		}
		return false;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The group encodes the action (1 wallpaper, 3 share) and the item id is the adapter
		// position, both as set in onCreateContextMenu. A position of NO_POSITION means the holder
		// was not bound when the menu was built.
		int groupId = item.getGroupId();
		int position = item.getItemId();

		if (position == RecyclerView.NO_POSITION)
			return super.onContextItemSelected(item);

		switch (groupId) {
		case 1: {
				if (wallpaperEnabled) {
					permissionRequestCode = 2;
					// Kept so that onRequestPermissionsResult can go on with the same photo once
					// permission is granted.
					pendingItemId = position;
					// Without write permission the export to public Pictures cannot be written, so
					// the request comes first. Returning true consumes the item; setWallpaper then
					// runs only from the permission callback.
					if (ContextCompat.checkSelfPermission(this,
							android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						if (ActivityCompat.shouldShowRequestPermissionRationale(
								this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							final String reason = getString(R.string.file_save_permission_request);
							// Both buttons share this listener, but only the positive button
							// requests permission; cancel just closes the dialog.
							final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
								public final void onClick(
										DialogInterface dialog, int which) {
									switch (which) {
									case DialogInterface.BUTTON_POSITIVE: {
										ActivityCompat
												.requestPermissions(
														Gallery110244.this,
														new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE },
														permissionRequestCode);
										break;
									}
									}
								}
							};

							new AlertDialog.Builder(this)
									.setMessage(reason)
									.setPositiveButton(android.R.string.ok, okListener)
									.setNegativeButton(android.R.string.cancel, okListener).create().show();
						} else {
							// The literal 2 is the same code stored in permissionRequestCode and
							// handled in onRequestPermissionsResult.
							ActivityCompat
							.requestPermissions(
									Gallery110244.this,
									new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE },
									2);
						}
						return true;
					}
					
					setWallpaper(position);
				}

			return true;
		}
		// onCreateContextMenu never adds group 2, so this case only consumes the event.
		case 2:
			return true;
		case 3: {
				if (shareEnabled) {
					Intent shareIntent = null;
					if (shareEnabled) {
						shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("image/jpeg");

						String assetPath = getAssetPath(position);
						if (assetPath != "") {
							// The asset is shared through the app's file-asset provider rather
							// than copied. For example,
							// ".../FileAssetProvider/Gallery110244/gallery_690403_675698_110244/x.jpg"
							// is sent with the fixed type image/jpeg.
							shareIntent.putExtra(Intent.EXTRA_STREAM,
									Uri.parse("content://com.eltetor.losangeles.provider.FileAssetProvider/"
											+ assetPath));
							shareIntent = Intent.createChooser(shareIntent,
									getString(R.string.share_using));
						} else {
							shareIntent = null;
						}
					}

					if (shareIntent != null) { startActivity(shareIntent); }
				}
			return true;
		}
		default:
			return super.onContextItemSelected(item);
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Registered for the whole life of the activity so that a wallpaper set while the
			// activity is paused still clears wallpaperPending.
			IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
			registerReceiver(receiver, filter);
			
			if (themeId == -1)
			{
				themeId = ThemeUtils.getThemeId(this);
			}
	
			setToolbarTitle(R.string.Gallery110244_activity_title);
	       
	        recyclerView=(RecyclerView)findViewById(R.id.recycler);
			if(recyclerView != null)
			{
				Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
				
				// On a 1080x1920 display: min(360, 640) = 360, 1080/360 = 3 columns, and thumbSize
				// stays 360. On 1920x1080: 360, then 1920/360 = 5, and since 5 < 5.33 the count
				// becomes 6, giving 1920/6 = 320.
				thumbSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
				
				columnCount = display.getWidth() / thumbSize;
				if(columnCount < (double)display.getWidth()/(double)thumbSize)
					columnCount++;
				
				//Resize image to the column width to avoid clipping/scaling
				thumbSize = display.getWidth()/columnCount;
				
				// The item count comes from a fixed resource array, so item changes never resize
				// the RecyclerView.
				recyclerView.setHasFixedSize(true);
			
				switch (layoutType) {
				case 0:
					layoutManager=new LinearLayoutManager(this);
					break;
				case 1:
					layoutManager=new GridLayoutManager(this, columnCount);
					break;
				default:
					layoutManager=new LinearLayoutManager(this);
					break;
				}
				recyclerView.setLayoutManager(layoutManager);
		        adapter=new PhotoAdapter(this);
		        // Spacing is added only to the grid layout.
		        if (layoutType == 1) { recyclerView.addItemDecoration(new GridSpacingDecoration(this)); }
		        recyclerView.setAdapter(adapter);
	        }
	                
	        // Set up the content ad
	        LinearLayout contentAd = (LinearLayout) findViewById(R.id.contentAdLayout);
	        AdLoader.loadAds(this, contentAd);
		}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	return super.onCreateOptionsMenu(menu);
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(receiver);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
       return super.onOptionsItemSelected(item);
    }
	

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		// A denied or cancelled request leaves grantResults empty or not granted, and nothing
		// happens.
		case 2:
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				setWallpaper(pendingItemId);
			}
			break;
		default:
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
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
	protected void setContentView() {
		setContentView(R.layout.photo_index_main);
	}
	
	/**
	 * Binds one grid cell for each entry of photo_index_files and loads each thumbnail from assets
	 * through the shared BitmapLoader.
	 */
	public final class PhotoAdapter extends RecyclerView.Adapter {
		
		/**
		 * A tap opens the detail screen; the long-press menu is hooked up only when wallpaper or
		 * share is enabled.
		 */
		public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener{
			
			ImageView thumbnail = null;
			
			public PhotoViewHolder(View itemView) {
				super(itemView);
				itemView.setOnClickListener(this);
	            if (wallpaperEnabled || shareEnabled){
	                itemView.setOnCreateContextMenuListener(this);
	            }
	            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
	            
	            if(thumbnail != null) {
					// Square cells of thumbSize, so the grid columns fill the screen width
					// exactly.
					thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
				}
	            
			}
			
			@Override
			public final void onClick(View view) {
				int position = getAdapterPosition();
				try {
					// The detail activity is looked up by name at run time; if the class cannot be
					// found, the tap does nothing.
					Class<?> detailsActivityClass = Class.forName("com.eltetor.losangeles.Gallery110244_Content");
					Intent detailsIntent = new Intent(Gallery110244.this, detailsActivityClass);
					detailsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The detail screen gets the adapter position as "index_position", so it must
					// use the same array order.
					detailsIntent.putExtra("index_position", position);
					Navigator.navigate(Gallery110244.this, detailsIntent);
				} catch (ClassNotFoundException e) {}
			}
			
			@Override
			public final void onCreateContextMenu(ContextMenu menu,
					View view, ContextMenu.ContextMenuInfo menuInfo) {
				int position = getAdapterPosition();
	
				menu.setHeaderTitle(R.string.photo_context_menu_title);
				if (wallpaperEnabled) {
					// Carrying the position as the item id is how onContextItemSelected knows
					// which photo was chosen.
					menu.add(1, position, Menu.NONE,
							R.string.photo_context_menu_wallpaper);
				}
				
				if (shareEnabled) {
					menu.add(3, position, Menu.NONE, R.string.photo_context_menu_share);
				}
			}
			
		}
			
		private Context context = null;
		private final LayoutInflater inflater;
		
		private BitmapLoader imageLoader = null;
		
		int photoIndexFilesId = R.array.Gallery110244_photo_index_files;
		
		Resources res = getResources();
		
		/**
		 * Read once when the adapter is built; getItemCount and onBindViewHolder both depend on
		 * this array.
		 */
		String[] photoFiles = res.getStringArray(photoIndexFilesId);

		public PhotoAdapter(final Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			imageLoader = BitmapLoader.getInstance(context);
		}

		@Override
		public final int getItemCount() {
			return photoFiles.length;
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder vh,
				int position) {
			PhotoViewHolder holder = (PhotoViewHolder)vh;
			if (holder != null && holder.thumbnail != null) {
		        String assetPath = "Gallery110244/gallery_690403_675698_110244/" + photoFiles[position];
				final ImageLoadRequest request = new ImageLoadRequest(holder.thumbnail, assetPath);
	            // The tag records which asset this view is waiting for. When loadBitmap returns a
	            // drawable at once, it is shown and the tag is cleared; otherwise the tag keeps
	            // the path while the request holds the view.
	            holder.thumbnail.setTag(assetPath);
	            BitmapDrawable drawable = imageLoader.loadBitmap(assetPath, request);
	            if (drawable != null) {
	            	holder.thumbnail.setImageDrawable(drawable);	         
	                holder.thumbnail.setTag(null);
	            }
			}
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        // Inflated with its parent for layout params but not attached, as RecyclerView
	        // requires.
	        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);
	        return new PhotoViewHolder(view);}
	
	}
	
	/**
	 * Shows the success toast only for wallpaper changes this activity started through
	 * WallpaperManager, because only that path sets wallpaperPending; it then clears the flag so
	 * that later changes stay silent.
	 */
	private final class WallpaperReceiver extends BroadcastReceiver {
		
		@Override
		public final void onReceive(Context context, Intent intent) {
			if (wallpaperPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully,
						Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
		
	}

}
