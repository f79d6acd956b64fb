/*
 * Shows a grid of photo thumbnails taken from the app's assets. Tapping one opens a detail screen,
 * and a long press offers a menu to set the photo as wallpaper or to share it. Setting a wallpaper
 * needs write-storage permission. Once it is granted, the asset is copied into a public Pictures
 * folder, matched to or added as a MediaStore row, and handed to a "set as" chooser;
 * WallpaperManager is used directly when no chooser target exists or on old platform levels. A
 * wallpaper-changed receiver, active from onCreate to onDestroy, shows a success toast only when
 * this screen has set wallpaperPending. onCreate works out the grid's column count and square
 * thumbnail size before it builds the adapter, because the view holders read thumbnailSize.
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

public class Gallery110240 extends AndromoActivity {
    private static ActivityHelper activityHelper = new ActivityHelper();
    /**
     * -1 means the theme id has not been read yet. onCreate loads it from ThemeUtils once.
     */
    int themeId = -1;
    /**
     * Adapter position of the photo whose wallpaper action is waiting on the permission prompt, so
     * that onRequestPermissionsResult can resume with the same photo.
     */
    private int pendingItemId;
    /**
     * Set just before a direct WallpaperManager.setStream call, so the receiver can tell a change
     * made by this screen from any other; it is cleared after the toast or when setting fails.
     */
    private boolean wallpaperPending = false;
    private final BroadcastReceiver wallpaperChangedReceiver = new WallpaperChangeReceiver();
    /**
     * Evaluated once per instance; it decides whether the wallpaper menu entry exists and whether
     * the selection and setAsWallpaper act at all.
     */
    private boolean canSetWallpaper = !WallpaperSupport.isWallpaperDisabled();
    private boolean canShare = true;
    /**
     * Set to 2 before the rationale dialog requests permission; 2 is the code that
     * onRequestPermissionsResult matches to resume the wallpaper action.
     */
    int permissionRequestCode;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView recycler;
    private int selectedIndex = -1;
    /**
     * Both stay 0 until onCreate computes them from the display, and PhotoViewHolder sizes each
     * thumbnail from thumbnailSize.
     */
    private int thumbnailSize = 0;
    private int spanCount = 0;
    /**
     * 1 selects a GridLayoutManager with spacing decoration, and 0 or any other value a vertical
     * LinearLayoutManager.
     */
    private int layoutType = 1;

    private Uri saveImageToStorage(int index, boolean forWallpaper) {
        File imageFileFolder = null;
        Uri fullImageUri = null;

        String resourcePath = getAssetPath(index);

        if (resourcePath != "") {
            Uri assetUri = Uri.parse(resourcePath);
            if (assetUri != null) {
                String fileName = assetUri.getLastPathSegment();
                // Takes the extension including its dot, so "a.jpg" yields ".jpg". The file name
                // must contain a dot, because lastIndexOf returns -1 otherwise and substring(-1)
                // throws.
                String extension = fileName.substring(fileName.lastIndexOf("."));
                String filenameNoExtension = fileName;
                // For wallpaper the base name becomes "wallpaper" and the asset's extension is
                // kept, so repeated saves produce wallpaper.jpg, wallpaper1.jpg, wallpaper2.jpg
                // and so on.
                if (forWallpaper) {
                    if (fileName != null && !"".equals(fileName)) {
                        extension = fileName.substring(fileName.lastIndexOf("."));
                        filenameNoExtension = "wallpaper";
                    }
                    else {
                        filenameNoExtension = "wallpaper";
                        extension = ".jpg";
                    }
                }
                else {
                    if (fileName != null && !"".equals(fileName)) {
                        extension = fileName.substring(fileName.lastIndexOf("."));
                    }
                    else {
                        filenameNoExtension = "image";
                        extension = ".jpg";
                    }
                }
                // Both branches end in the same folder under Pictures; from FROYO on the platform
                // API supplies the Pictures directory, and before that the path is built by hand
                // from external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    imageFileFolder = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), File.separator + "LOS ANGELES CITY" + " " + "WALLPAPER");
                }
                else {
                    imageFileFolder = new File(
                            Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "LOS ANGELES CITY" + " " + "WALLPAPER");
                }
                if (!imageFileFolder.exists()) {
                    imageFileFolder.mkdirs();
                }
                String imageFileUri = imageFileFolder.getAbsolutePath();
                if (imageFileUri != null) {
                    imageFileUri = uniqueFileUri(imageFileUri, filenameNoExtension, extension);
                }
                File dest = null;
                if (imageFileUri != null) {
                    fullImageUri = Uri.parse(imageFileUri);
                    if (fullImageUri != null) {
                        dest = new File(fullImageUri.getPath());
                    }
                }
                if (null != dest) {
                    try {
                        // openFd works only for assets stored uncompressed in the APK. A
                        // compressed asset throws FileNotFoundException, which is an IOException
                        // and ends in the catch below.
                        AssetFileDescriptor afd = getResources().getAssets().openFd(resourcePath);
                        copyAsset(afd, dest);
                        // The scan runs asynchronously, so the MediaStore query in setAsWallpaper
                        // may run before it finishes; that method inserts the row itself in that
                        // case.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fullImageUri));
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        // A copy that failed partway is removed, so callers find no file to offer.
                        dest.delete();
                    }
                }
            }
        }
        return fullImageUri;
    }

    /**
     * Maps an adapter position to an asset path through the Gallery110240_photo_files array, which
     * must line up by position with the thumbnail array the adapter counts. An empty entry yields
     * "", and an index past the array end throws. For example, entry "a.jpg" becomes
     * "Gallery110240/gallery_690403_675698_110240/a.jpg".
     */
    private String getAssetPath(int index) {
        String[] fileNames = getResources().getStringArray(R.array.Gallery110240_photo_files);
        String resourcePath = (!"".equals(fileNames[index]))? "Gallery110240/gallery_690403_675698_110240/" + fileNames[index] : "";
        return resourcePath;
    }

    // Appends a counter to the name until no file with that name exists.
    private static String uniqueFileUri(String path, String desiredName, String extension) {
        String fileName = desiredName + extension;
        File newFile = new File(path, fileName);
        for (int i = 1; newFile.exists(); i++) {
            fileName = desiredName + i + extension;
            newFile = new File(path, fileName);
        }
        return "file://" + path + File.separator + fileName;
    }

    /**
     * Streams the asset to dest in 8 KB chunks. Both streams are closed in the body and again in
     * finally; a second close on a buffered stream does nothing. Any IOException is printed and
     * rethrown so the caller can delete the partial file.
     */
    private static void copyAsset(AssetFileDescriptor assetSource, File dest) throws IOException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            byte[] buf = new byte[8192];
            int len;
            in = new BufferedInputStream(assetSource.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(dest));
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
            throw ex;
        }
        finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            }
            catch (IOException ex) {
                ex.printStackTrace();
                throw ex;
            }
        }
    }

    /**
     * Takes one of two routes. From GINGERBREAD on, or when the chooser is forced, it saves a
     * copy, finds or creates its MediaStore row and offers an ATTACH_DATA chooser. If no activity
     * takes that intent, it runs the WallpaperSupport fallback or writes the asset directly
     * through WallpaperManager. Below GINGERBREAD without forcing, it writes the asset directly.
     */
    private void setAsWallpaper(int index) {
        if (canSetWallpaper) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperSupport.forceChooser()) {
                if (canSetWallpaper) {
                    String assetPath = getAssetPath(index);
                    if (assetPath != "") {
                        Uri uri = null;
                        // canSetWallpaper is true inside this branch, so the copy is always saved
                        // under the "wallpaper" base name.
                        Uri savedUri = saveImageToStorage(index, canSetWallpaper);
                        File imageFile = new File(savedUri.getPath());
                        String imageFilePath = imageFile.getAbsolutePath();
                        // Looks for an existing MediaStore row by its DATA column, the absolute
                        // file path, so a file that was already scanned gets its existing content
                        // Uri.
                        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                                                                   MediaStore.Images.Media.DATA + "=? ", new String[]{imageFilePath}, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                        }
                        else if (imageFile.exists()) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, imageFilePath);
                            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (uri != null) {
                            // ATTACH_DATA with an image type lists apps that accept a "set as"
                            // image, such as wallpaper pickers; NEW_TASK starts the chosen app in
                            // its own task.
                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(uri, "image/*");
                            intent.putExtra("mimeType", "image/*");
                            String title = getString(R.string.set_as_chooser_title);
                            intent = Intent.createChooser(intent, title);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                getActivityTitleForAnalytics();
                                startActivity(intent);
                            }
                            catch (ActivityNotFoundException ex) {
                                if (WallpaperSupport.hasFallback()) {
                                    WallpaperSupport.runFallback(this);
                                }
                                else {
                                    try {
                                        if (assetPath != "") {
                                            // The flag must be raised before setStream, because
                                            // the wallpaper-changed broadcast that setStream
                                            // causes is what shows the success toast.
                                            wallpaperPending = true;
                                            try (InputStream wallpaperStream = getResources().getAssets().open(assetPath)) {
                                                WallpaperManager.getInstance(this).setStream(wallpaperStream);
                                            }
                                            getActivityTitleForAnalytics();
                                        }
                                    }
                                    catch (IOException e) {
                                        wallpaperPending = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                    catch (NullPointerException ignored) { }
                                }
                            }
                        }
                    }
                }
            }
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !(WallpaperSupport.forceChooser())) {
                // Direct route for old platform levels: the asset stream goes straight to
                // WallpaperManager with no copy to storage.
                String assetPath = getAssetPath(index);
                if (assetPath != "") {
                    try {
                        wallpaperPending = true;
                        try (InputStream wallpaperStream = getResources().getAssets().open(assetPath)) {
                            WallpaperManager.getInstance(this).setStream(wallpaperStream);
                        }
                        getActivityTitleForAnalytics();
                    }
                    catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Receives every ACTION_WALLPAPER_CHANGED broadcast but toasts only when wallpaperPending is
     * set. The chooser route never sets the flag, so a wallpaper set from there shows no toast
     * from here.
     */
    private final class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    /**
     * Its items are names from Gallery110240_photo_index_files, and each position doubles as the
     * index for getAssetPath and as the context-menu item id. Its field initializers read the
     * activity's resources, so it is built in onCreate.
     */
    public final class PhotoAdapter extends RecyclerView.Adapter {
        private BitmapLoader imageLoader = null;
        int photoArrayId = R.array.Gallery110240_photo_index_files;
        Resources resources = getResources();
        String[] photoNames = resources.getStringArray(photoArrayId);
        private Context context;

        private final LayoutInflater inflater;

        public PhotoAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            imageLoader = BitmapLoader.getInstance(context);
        }

        @Override
        public final int getItemCount() {
            return photoNames.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PhotoViewHolder gridViewHolder = (PhotoViewHolder) viewHolder;
            if (gridViewHolder != null && gridViewHolder.thumbnail != null) {
                // While the load is pending the view is tagged with the requested path. When
                // loadBitmap returns a drawable at once, it is shown and the tag cleared; on null
                // the tag and the request, which holds the view and path, stay with BitmapLoader.
                String photoName = "Gallery110240/gallery_690403_675698_110240/" + photoNames[position];
                ImageLoadRequest request = new ImageLoadRequest(gridViewHolder.thumbnail, photoName);
                gridViewHolder.thumbnail.setTag(photoName);
                BitmapDrawable drawable = imageLoader.loadBitmap(photoName, request);
                if (drawable != null) {
                    gridViewHolder.thumbnail.setImageDrawable(drawable);
                    gridViewHolder.thumbnail.setTag(null);
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
            // The parent is passed so its layout params apply, and attach is false because
            // RecyclerView attaches item views itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.index_grid_entry, viewGroup, false);
            PhotoViewHolder vhPhoto = new PhotoViewHolder(v);

            return vhPhoto;
        }

        public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;
            public PhotoViewHolder(View v) {
                super(v);
                v.setOnClickListener(this);
                // Without either action no context-menu listener is set, so a long press opens
                // nothing.
                if (canSetWallpaper || canShare) {
                    v.setOnCreateContextMenuListener(this);
                }
                thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    // Squares the thumbnail to thumbnailSize, which has to be computed before the
                    // adapter creates holders; otherwise it would be 0×0.
                    thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
                }
            }

            @Override
            public void onClick(View view) {
                Class<?> cls = null;
                int position = getAdapterPosition();
                try {
                    cls = Class.forName("com.eltetor.losangeles" + ".Gallery110240_Content");
                    Intent intent = new Intent(Gallery110240.this, cls);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index_position", position);
                    Navigator.navigate(Gallery110240.this, intent);
                }
                catch (ClassNotFoundException ignored) {
                }
            }

            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                int position = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (canSetWallpaper) {
                    menu.add(1, position, Menu.NONE, R.string.photo_context_menu_wallpaper);
                }
                if (canShare) {
                    menu.add(3, position, Menu.NONE, R.string.photo_context_menu_share);
                }
            }
        }
    }

    PhotoAdapter photoAdapter;

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Gallery110240_activity_title);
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
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        return activityHelper.isParentReachable(this, "material");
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
        boolean handled = true;
        int index = item.getItemId();
        if (index != RecyclerView.NO_POSITION) {
            switch (item.getGroupId()) {
                case 1:
                    if (canSetWallpaper) {
                        permissionRequestCode = 2;
                        // Saved before the permission check so that a grant arriving later in
                        // onRequestPermissionsResult acts on the same photo.
                        pendingItemId = index;
                        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            setAsWallpaper(pendingItemId);
                        }
                        else {
                            // True after the user has denied the permission once; a dialog
                            // explains why it is needed, OK repeats the request and Cancel drops
                            // the action.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String rationale = getString(R.string.file_save_permission_request);
                                DialogInterface.OnClickListener dialogOnClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        switch (which){
                                            case DialogInterface.BUTTON_POSITIVE:
                                                ActivityCompat.requestPermissions(Gallery110240.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                };
                                new AlertDialog.Builder(this).
                                        setMessage(rationale).
                                        setPositiveButton(android.R.string.ok, dialogOnClickListener).
                                        setNegativeButton(android.R.string.cancel, dialogOnClickListener).
                                        create().show();
                            }
                            else {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            }
                        }
                    }
                    break;
                case 2:
                    break;
                case 3:
                    if (canShare) {
                        Intent sendIntent = null;
                        if (canShare) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("image/jpeg");
                            String resourcePath = getAssetPath(index);
                            if (resourcePath != "") {
                                // Builds the stream Uri from the provider authority plus the asset
                                // path, for example
                                // ".../FileAssetProvider/Gallery110240/gallery_690403_675698_110240/a.jpg",
                                // so the receiving app reads the asset without a copy on storage.
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.eltetor.losangeles.provider.FileAssetProvider/" + resourcePath));
                                sendIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
                            }
                        }

                        if (sendIntent != null) {
                            startActivity(sendIntent);
                        }
                    }
                    break;
                default:
                    handled = super.onContextItemSelected(item);
            }
        }
        else {
            handled = super.onContextItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperChangedReceiver, intentFilter);
        if (themeId == -1) {
            themeId = ThemeUtils.getThemeId(this);
        }
        setToolbarTitle(R.string.Gallery110240_activity_title);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        if (recycler != null) {
            WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = window.getDefaultDisplay();
            // Starts from a third of the shorter screen side. Example: 1920×1080 landscape gives
            // min(640, 360) = 360, and 1920 / 360 = 5 columns.
            thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            spanCount = display.getWidth() / thumbnailSize;
            // Rounds the column count up when the width is not an exact multiple, so cells never
            // grow past that start size. In the example 5 < 5.33, so there are 6 columns, and 1920
            // / 6 = 320 px; integer division drops any leftover pixels.
            if (spanCount < (double) display.getWidth() / thumbnailSize) spanCount++;
            thumbnailSize = display.getWidth() / spanCount;
            recycler.setHasFixedSize(true);
            switch (layoutType) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, spanCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
            }
            recycler.setLayoutManager(layoutManager);
            // Created only after thumbnailSize is final, because its view holders read it when
            // they are built.
            photoAdapter = new PhotoAdapter(this);
            if (layoutType == 1) {
                recycler.addItemDecoration(new GridSpacingDecoration(this));
            }
            recycler.setAdapter(photoAdapter);
        }
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.contentAdLayout);
        AdLoader.loadAds(this, adContainer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unregisters the receiver registered in onCreate; the two calls must stay paired.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wallpaperChangedReceiver);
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setAsWallpaper(pendingItemId);
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
}
