/*
 * Shows the photo assets bundled with the app as a grid of thumbnails, and each one can be opened
 * in a detail screen, shared, or set as the wallpaper. onCreate sizes the thumbnails and columns
 * from the display, then builds a PhotoAdapter whose holders use those sizes and open a context
 * menu with items keyed by group id (1 wallpaper, 3 share) and item id (adapter position).
 * onContextItemSelected sends those items to shareImage or setWallpaper, first requesting storage
 * write permission and keeping the position in pendingItemId until onRequestPermissionsResult
 * resumes it. setWallpaper either streams the asset straight to WallpaperManager or copies it to
 * the public Pictures folder through exportPhoto and offers a "set as" chooser. The
 * wallpaperPending flag is shared with a receiver that is registered in onCreate and unregistered
 * in onDestroy, and it drives the success toast.
 */
package com.eltetor.losangeles;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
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

public class Gallery110247 extends AndromoActivity
{
	/**
	 * Created in onCreate, and only when the recycler view exists in the layout.
	 */
	PhotoAdapter adapter;
	/**
	 * -1 marks "no theme assigned yet"; onCreate replaces it with the id from ThemeUtils.
	 */
	int themeId = -1;
	protected RecyclerView recyclerView;
	protected RecyclerView.LayoutManager layoutManager;
	private int lastIndex = -1;
	/**
	 * Fixed when the activity is constructed; it gates the context menu item, the menu handler and
	 * setWallpaper itself.
	 */
	private boolean wallpaperEnabled = !WallpaperSupport.isWallpaperDisabled();
	private boolean shareEnabled = true;
	/**
	 * Adapter position of the photo awaiting a wallpaper action, kept across the asynchronous
	 * permission request.
	 */
	private int pendingItemId;
	/**
	 * True only between a direct WallpaperManager write and the next wallpaper-changed broadcast;
	 * a failed write clears it again.
	 */
	private boolean wallpaperPending = false;
	int permissionRequestCode;
	private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
	/**
	 * Both are computed in onCreate before the adapter exists, because every PhotoViewHolder sizes
	 * its thumbnail from thumbnailSize when it is created.
	 */
	private int thumbnailSize = 0;
	private int columnCount = 0;
	private static ActivityHelper activityHelper = new ActivityHelper();
	/**
	 * 1 selects a grid with spacing decoration; 0 or any other value selects a plain vertical
	 * list.
	 */
	private int layoutType = 1;
	
	@Override
	protected void setContentView()
	{
		setContentView(R.layout.photo_index_main);
	}

	@Override
	protected String getActivityTitleForAnalytics()
	{
		return getString(R.string.Gallery110247_activity_title);
	}
	
	@Override
	protected String getActivityTypeForAnalytics()
	{
		return "Photo Index";
	}

	@Override
	protected boolean isParentReachable()
	{
		return activityHelper.isParentReachable(this, "material");
	}
	
	@Override
	public String[] getParentClassNamesArray()
	{
		Resources resources = getResources();
		return resources.getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean getHandleCustomWindowColor()
	{
		return false;
	} 

	@Override
	protected boolean isDetailActivity()
	{
		return false;
	}

	@Override
	protected boolean isToolbarEnabled()
	{
		return true;
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// The item id carries the adapter position and the group id carries the action, both set
		// in onCreateContextMenu. A NO_POSITION id or an unknown group goes to the superclass.
		boolean selected = true;
		
		int itemId = item.getItemId();
		
		if(itemId != RecyclerView.NO_POSITION)
		{
			int groupId = item.getGroupId();
			
			switch(groupId)
			{
				case 1:
					if(wallpaperEnabled)
					{
						permissionRequestCode = 2;
						pendingItemId = itemId;
						
						// With permission already held, the wallpaper is set at once; otherwise it
						// is deferred until onRequestPermissionsResult calls setWallpaper with
						// pendingItemId.
						if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
						{
							// When the rationale should be shown, permission is only requested
							// after the user presses OK. Cancel dismisses the dialog and nothing
							// is set.
							if(ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
							{
								String message = getString(R.string.file_save_permission_request);
								
								DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										switch(which)
										{
											case DialogInterface.BUTTON_POSITIVE:
												ActivityCompat.requestPermissions(Gallery110247.this, new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, permissionRequestCode);
												break;

											default:
												break;
										}
									}
								};
								
								new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, dialogClickListener).setNegativeButton(android.R.string.cancel, dialogClickListener).create().show();
							}
							else
							{
								// The literal 2 matches the only request code that
								// onRequestPermissionsResult handles.
								ActivityCompat.requestPermissions(this, new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
							}
						}
						else
						{
							// We have permission to write the image to disk
							setWallpaper(pendingItemId);
						}
					}
					break;
					
				// Group 2 is accepted but does nothing, and it still reports the item as handled.
				case 2:
					break;
					
				case 3:
					if(shareEnabled)
					{
						Intent intent = shareImage(itemId);
						
						if(intent != null)
							startActivity(intent);
					}
					break;
					
				default:
					selected = super.onContextItemSelected(item);
					break;
			}
		}
		else
		{
			selected = super.onContextItemSelected(item);
		}
		
		return selected;
	}
	
	// Builds a file URI in the given folder whose name does not collide with an existing file
	private static String uniqueFileUri(String folderPath, String baseName, String extName)
	{
		String finalName = baseName + extName;
		File newFile = new File(folderPath, finalName);
		int i = 0;

		while(newFile.exists())
		{
			i++;
			finalName = baseName + i + extName;
			newFile = new File(folderPath, finalName);
		}
		
		return "file://" + folderPath + File.separator + finalName;
	}
	
	/**
	 * Reads thumbnail names from the photo_index_files array. The same position is later used by
	 * getAssetPath to index the full-size photo_files array, so both arrays are looked up by the
	 * same index.
	 */
	public final class PhotoAdapter extends RecyclerView.Adapter
	{
		private Context context;
		private BitmapLoader imageLoader = null;
		private final LayoutInflater inflater;
		Resources resources;
		int photoArrayId = R.array.Gallery110247_photo_index_files;
		String[] photoNames;
		
		public PhotoAdapter(Context context)
		{
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.resources = getResources();
			this.photoNames = resources.getStringArray(photoArrayId);
			imageLoader = BitmapLoader.getInstance(context);
		}
		 
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			View view = layoutInflater.inflate(R.layout.index_grid_entry, parent, false);
			
			return new PhotoViewHolder(view);
		}
		
		@Override
		public int getItemCount()
		{
			// The grid size comes only from the thumbnail array length.
			return photoNames.length;
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
		{
			PhotoViewHolder holder = (PhotoViewHolder)viewHolder;
			
			if(holder != null)
			{ 
				ImageView imageView = holder.thumbnail;
				
				if(imageView != null)
				{
					final String prefix = "Gallery110247";
					final String assetDir = "gallery_690403_675698_110247";
					// Builds the asset path "Gallery110247/<asset dir>/<name>" for the thumbnail
					// at this position.
					String filename = prefix + '/' + assetDir + '/' + photoNames[position];
					ImageLoadRequest request = new ImageLoadRequest(imageView, filename);
					
					// The tag marks the view as waiting for this file. If loadBitmap returns a
					// drawable straight away, it is shown and the tag is cleared; a null return
					// leaves the request with the loader.
					imageView.setTag(filename);
					BitmapDrawable drawable = imageLoader.loadBitmap(filename, request);
	
					if(drawable != null)
					{
						imageView.setImageDrawable(drawable);
						imageView.setTag(null);
					}
				}
			}
		}
		
		public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener
		{
			ImageView thumbnail = null;
			
			/**
			 * Each new holder sets its thumbnail to a square of thumbnailSize and registers for
			 * the context menu only if wallpaper or share is enabled.
			 */
			public PhotoViewHolder(View itemView)
			{
				super(itemView);
				itemView.setOnClickListener(this);
				
				if(wallpaperEnabled || shareEnabled)
					itemView.setOnCreateContextMenuListener(this);
				
				thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
				
				if(thumbnail != null)
					thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
			}

			@Override
			public void onClick(View v)
			{ 
				// The detail activity is resolved by name and receives the tapped position as
				// "index_position". If the class cannot be found, the exception is swallowed and
				// the tap does nothing.
				final int position = getAdapterPosition();

				try
				{
					Class contentClass = Class.forName("com.eltetor.losangeles.Gallery110247_Content");
					Intent intent = new Intent(Gallery110247.this, contentClass);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("index_position", position);
					Navigator.navigate(Gallery110247.this, intent);
				}
				catch(ClassNotFoundException e)
				{
				}
			}

			@Override
			public void onCreateContextMenu(final ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
			{ 
				// The position becomes the menu item id and the group id picks the action, which
				// is how onContextItemSelected knows both the photo and the action.
				final int position = getAdapterPosition();
				menu.setHeaderTitle(R.string.photo_context_menu_title);

				if(wallpaperEnabled)
					menu.add(1, position, Menu.NONE, R.string.photo_context_menu_wallpaper);

				if(shareEnabled)
					menu.add(3, position, Menu.NONE, R.string.photo_context_menu_share);
			}
		}
	}
	
	/**
	 * Returns null when sharing is off or the asset name is empty, and the caller checks for null.
	 * Otherwise it returns a chooser wrapping an ACTION_SEND of a content URI formed from the
	 * provider authority plus the asset path.
	 */
	private Intent shareImage(int photoIndex)
	{
		Intent intent = null;
		
		if(shareEnabled)
		{
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/jpeg");
		
			String filename = getAssetPath(photoIndex);
			
			if(filename != "")
			{
				shareIntent.putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse("content://com.eltetor.losangeles.provider.FileAssetProvider/" + filename));
				
				String shareTitle = getString(R.string.share_using);
				
				// Create a chooser that will offer a share screen
				intent = Intent.createChooser(shareIntent, shareTitle);
			}
		}
		
		return intent;
	}
	
	/**
	 * Takes one of two routes. On versions below Gingerbread, unless WallpaperSupport forces the
	 * chooser, the asset is written directly with WallpaperManager. Otherwise the photo is
	 * exported to external storage and handed to other apps through ACTION_ATTACH_DATA.
	 */
	private void setWallpaper(int photoIndex)
	{
		if(wallpaperEnabled)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperSupport.forceChooser())
			{
				String filename = getAssetPath(photoIndex);
				
				if(filename != "")
				{
					try
					{
						// The flag is raised before the write so that the wallpaper-changed
						// broadcast it triggers produces the success toast. The try-with-resources
						// block closes the asset stream even when setStream throws.
						wallpaperPending = true;
						try(InputStream stream = getResources().getAssets().open(filename))
						{
							WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
							wallpaperManager.setStream(stream);
						}
						getActivityTitleForAnalytics();
					}
					catch(IOException e)
					{
						wallpaperPending = false;
						
						// Some sort of failure
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
			}
			else
			{
				if(wallpaperEnabled)
				{
					String filename = getAssetPath(photoIndex);
			
					if(filename != "")
					{
						// The exported copy is named "wallpaper" plus the asset's extension, and
						// exportPhoto numbers it if that name is taken.
						android.net.Uri fUri = exportPhoto(photoIndex, wallpaperEnabled);
						File file = new File(fUri.getPath());
						String path = file.getAbsolutePath();
						ContentResolver cr = getContentResolver();
						android.net.Uri contentUri = null;
						// Looks up an existing MediaStore row whose DATA column equals the
						// exported file's absolute path.
						Cursor cursor = cr.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { android.provider.MediaStore.Images.Media._ID }, android.provider.MediaStore.Images.Media.DATA + "=? ", new String[] { path }, null);
			
						if(cursor != null && cursor.moveToFirst())
						{
							int idIndex = cursor.getColumnIndex(android.provider.MediaStore.Images.Media._ID);
							int id = cursor.getInt(idIndex);
							contentUri = android.net.Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
						}
						else
						{
							// With no matching row, a row is inserted for the file. The exists
							// check skips the insert when the copy was not left on disk.
							if(file.exists())
							{
								ContentValues values = new ContentValues();
								values.put(android.provider.MediaStore.Images.Media.DATA, path);
								contentUri = cr.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
							}
						}

						if(cursor != null)
							cursor.close();
			
						// When no content URI could be obtained, no chooser is shown and no
						// message is given.
						if(contentUri != null)
						{
							Intent attachIntent = new Intent(Intent.ACTION_ATTACH_DATA);
							attachIntent.setDataAndType(contentUri, "image/*");
							attachIntent.putExtra("mimeType", "image/*");
							String title = getString(R.string.set_as_chooser_title);

							// Create a chooser that will offer a set as interface
							Intent wallpaperIntent = Intent.createChooser(attachIntent, title);
							// FLAG_ACTIVITY_NEW_TASK starts the chooser in its own task.
							wallpaperIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getActivityTitleForAnalytics();
				
							try
							{
								startActivity(wallpaperIntent);
							}
							catch(android.content.ActivityNotFoundException e)
							{
								// Reached when no app handles the chooser. The fallback from
								// WallpaperSupport is used if there is one; otherwise the asset is
								// written directly, just like the older-version route.
								if(WallpaperSupport.hasFallback())
								{
									WallpaperSupport.runFallback(this);
								}
								else
								{
									try
									{
										if(filename != "")
										{
											try
											{
												wallpaperPending = true;
												try(InputStream stream = getResources().getAssets().open(filename))
												{
													WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
													wallpaperManager.setStream(stream);
												}
												getActivityTitleForAnalytics();
											}
											catch(IOException ioe)
											{
												wallpaperPending = false;
												// Some sort of failure
												Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
											}
										}
									}
									catch(NullPointerException ne)
									{
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Listens for ACTION_WALLPAPER_CHANGED. Only the direct WallpaperManager writes raise
	 * wallpaperPending, so wallpaper changes made through the chooser or by other apps show no
	 * toast.
	 */
	private final class WallpaperReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if(wallpaperPending)
			{
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
	}
	
	private String getAssetPath(int index)
	{
		// Returns "" when the entry at this index is empty, and callers test for that. An index
		// outside the array throws ArrayIndexOutOfBoundsException.
		String filename = "";
		final String prefix = "Gallery110247/";
		final String assetDir = "gallery_690403_675698_110247/";
		String[] list = getResources().getStringArray(R.array.Gallery110247_photo_files);
		String photoName = list[index];
		
		if(!"".equals(photoName))
			filename = prefix + assetDir + photoName;
		
		return filename;
	}
	
	/**
	 * Copies the asset in 8192-byte chunks until read returns -1. Any IOException is printed and
	 * rethrown. Both streams are closed in finally, and closing the output stream flushes its last
	 * buffered bytes into destFile.
	 */
	private static void copyStream(AssetFileDescriptor afd, File destFile) throws IOException
	{
		BufferedInputStream bufInStream = null;
		BufferedOutputStream bufOutStream = null;
		
		try
		{
			int byteRead;
			byte[] buffer = new byte[8192];
			bufInStream = new BufferedInputStream(afd.createInputStream());
			bufOutStream = new BufferedOutputStream(new FileOutputStream(destFile));
			
			while((byteRead = bufInStream.read(buffer)) != -1)
			{
				bufOutStream.write(buffer, 0, byteRead);
			}
		}
		catch(IOException ie)
		{
			ie.printStackTrace();
			throw ie;
		}
		finally
		{
			try
			{
				if(bufInStream != null)
					bufInStream.close();
				
				if(bufOutStream != null)
					bufOutStream.close();
			}
			catch(IOException ie)
			{
				ie.printStackTrace();
				throw ie;
			}
		}
	}

	// Copies the photo asset into the app's pictures folder and returns the new file's URI
	private android.net.Uri exportPhoto(int photoIndex, boolean wallpaper)
	{
		android.net.Uri outUri = null;
		File newFile = null;
		String filename = getAssetPath(photoIndex);
		
		if(filename != "")
		{
			android.net.Uri uri = android.net.Uri.parse(filename);
			
			if(uri != null)
			{
				// For an asset path ending in "a.jpg", the last segment is "a.jpg" and ext is
				// ".jpg", taken from the last dot onward.
				String newFileName = uri.getLastPathSegment();
				String ext = newFileName.substring(newFileName.lastIndexOf("."));

				// For wallpaper export the base name becomes "wallpaper" with the original
				// extension. Otherwise the original file name is kept, and ".jpg" with "image" is
				// used only when the name is empty.
				if(wallpaper)
				{
					// We need a name and extension for the uniqueFileUri function
					if(newFileName != null && !"".equals(newFileName))
					{
						ext = newFileName.substring(newFileName.lastIndexOf("."));
						newFileName = "wallpaper";
					}
					else
					{
						newFileName = "wallpaper";
						ext = ".jpg";
					}
				}
				else
				{
					// We need a name and extension for the uniqueFileUri function
					if(newFileName == null || "".equals(newFileName))
					{
						newFileName = "image";
						ext = ".jpg";
					}
				}

				File appPicDir = null;
				
				// Below Froyo the Pictures path is built by hand under the external storage root;
				// newer versions use the public pictures directory. Both end in the app's own
				// subfolder, which mkdirs creates if missing.
				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
					appPicDir = new File(android.os.Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "LOS ANGELES CITY WALLPAPER");
				else
					appPicDir = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), File.separator + "LOS ANGELES CITY WALLPAPER");
				
				if(!appPicDir.exists())
					appPicDir.mkdirs();
				
				String tempPath = appPicDir.getAbsolutePath();
				
				if(tempPath != null)
					tempPath = uniqueFileUri(tempPath, newFileName, ext);
				
				if(tempPath != null)
				{
					outUri = android.net.Uri.parse(tempPath);
					
					if(outUri != null)
						newFile = new File(outUri.getPath());
				}
				
				if(newFile != null)
				{
					try
					{
						// After a successful copy, the scan broadcast lets the media scanner pick
						// up the new file.
						copyStream(getResources().getAssets().openFd(filename), newFile);
						// Make available through USB and list in the media gallery
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outUri));
					}
					catch(IOException ioe)
					{
						ioe.printStackTrace();
						// A copy that failed partway is deleted, so no broken file is offered.
						newFile.delete();
					}
				}
			}
		}
		
		// The URI is returned whether or not the copy succeeded, so setWallpaper checks that the
		// file exists before registering it.
		return outUri;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{         
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		android.content.IntentFilter wallpaperFilter = new android.content.IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		// Registered before anything else in onCreate; onDestroy unregisters this same receiver.
		registerReceiver(wallpaperReceiver, wallpaperFilter);
		
		// The theme is looked up only if no id has been assigned yet.
		if(this.themeId == -1)
			this.themeId = ThemeUtils.getThemeId(this);
		
        setToolbarTitle(R.string.Gallery110247_activity_title);
        
		recyclerView = (RecyclerView) findViewById(R.id.recycler);
		
		if(recyclerView != null)
		{
			// Size the thumbnails so that whole columns fill the screen width
			Display display = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
			// Example: for a 1000×1920 display, min(333, 640) gives 333, and 1000 / 333 gives 3
			// columns. Since 3 < 3.003 the count rounds up to 4, and the size becomes 1000 / 4 =
			// 250. For 1080×1920, 360 divides evenly, giving 3 columns of 360.
			thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
			columnCount = display.getWidth() / thumbnailSize;
			
			if(columnCount < ((double)display.getWidth() / (double)thumbnailSize))
				columnCount++;
			
			// Recomputed from the final column count so the columns span the display width. This
			// must run before the adapter is created, because the holders read thumbnailSize.
			thumbnailSize = display.getWidth() / columnCount;

			recyclerView.setHasFixedSize(true);
			
			switch(layoutType)
			{
				case 0:
					// linear
					layoutManager = new LinearLayoutManager(this);
					break;
				
				case 1:
					// grid
					layoutManager = new GridLayoutManager(this, columnCount);
					break;
					
				default:
					// linear
					layoutManager = new LinearLayoutManager(this);
					break;
			}

			recyclerView.setLayoutManager(layoutManager);
			adapter = new PhotoAdapter(this);
			
			// The spacing decoration is added only for the grid layout.
			if(layoutType == 1)
				recyclerView.addItemDecoration(new GridSpacingDecoration(this));
			
			recyclerView.setAdapter(adapter);
		}
		
		// Ads are loaded whether or not the recycler view was found.
		AdLoader.loadAds(this, (LinearLayout)findViewById(R.id.contentAdLayout));
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
    protected void onPause()
    {
        super.onPause();
    }
    
    @Override
	protected void onStop()
	{
    	super.onStop();
    }
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    	// Pairs with the registration in onCreate so the receiver does not outlive the activity.
    	unregisterReceiver(wallpaperReceiver);
    }
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Request code 2 resumes the deferred wallpaper action for pendingItemId, but only if the
		// first result is a grant. A denial, or an empty result array from a cancelled request,
		// does nothing.
		switch(requestCode)
		{
			case 2:
			{
				if((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
				{
					setWallpaper(pendingItemId);
				}
			}
				break;
				
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
