/*
 * Exercises the long-press wallpaper item on photo_files[1] of each gallery. With write permission
 * the photo is copied under the public Pictures directory, recorded in MediaStore and offered
 * through a set-as chooser. Without it, a request with code 2 is made, after a rationale dialog
 * when one is due. When no chooser can start, the wallpaper is set directly and a single success
 * toast follows.
 */
package com.eltetor.losangeles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

public class WallpaperTest extends GalleryCase {
	private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	private final Application app = RuntimeEnvironment.getApplication();
	private final File folder = new File(
			Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LOS ANGELES CITY WALLPAPER");
	private String photo;

	@Before
	public void pickTheSecondPhoto() {
		// The full-size file behind tile 1, which every test long-presses.
		photo = asset(array("photo_files")[1]);
	}

	/** Checks that the photo landed as the named file and that the "set as" chooser offers its row. */
	private void assertExportedAndOffered(Activity gallery, String fileName) throws Exception {
		File exported = new File(folder, fileName);
		// Byte equality shows the asset was copied unchanged, not re-encoded.
		assertArrayEquals(assetBytes(photo), Files.readAllBytes(exported.toPath()));
		// Pops the chooser this export started, so a second export is checked against its own
		// chooser.
		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(app.getString(R.string.set_as_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		assertEquals("image/*", attach.getType());
		// The data URI is a MediaStore images row, not a file path.
		assertTrue(attach.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
		List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
		// The most recent MediaStore insert must record the exported file's absolute path in its
		// DATA column.
		assertEquals(exported.getAbsolutePath(),
				inserts.get(inserts.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DATA));
	}

	@Test
	public void grantedCopiesThePhotoAndOffersItToSetAs() throws Exception {
		shadowOf(app).grantPermissions(WRITE);
		Activity gallery = launch();
		chooseFromMenu(gallery, 1, WALLPAPER_ITEM);
		assertExportedAndOffered(gallery, "wallpaper.jpg");

		chooseFromMenu(gallery, 1, WALLPAPER_ITEM);
		// A second export finds wallpaper.jpg taken and writes wallpaper1.jpg beside it.
		assertExportedAndOffered(gallery, "wallpaper1.jpg");
	}

	@Test
	public void notGrantedAsksWithCode2() throws Exception {
		Activity gallery = launch();
		chooseFromMenu(gallery, 1, WALLPAPER_ITEM);

		ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
		assertEquals(2, request.requestCode);
		assertArrayEquals(new String[] {WRITE}, request.requestedPermissions);
	}

	@Test
	public void onlyTheRationalesPositiveButtonAsks() throws Exception {
		// Makes the app report that a rationale should be shown before asking.
		shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
		Activity gallery = launch();

		chooseFromMenu(gallery, 1, WALLPAPER_ITEM);
		AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.file_save_permission_request), shadowOf(rationale).getMessage().toString());
		rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(gallery).getLastRequestedPermission());

		chooseFromMenu(gallery, 1, WALLPAPER_ITEM);
		// Only the positive button goes on to request the permission, with code 2.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
	}

	@Test
	public void aGrantForCode2SetsThePendingPhotoAndADenialNothing() throws Exception {
		Activity gallery = launch();
		chooseFromMenu(gallery, 1, WALLPAPER_ITEM);
		// Under Robolectric the request appears as a started ACTION_REQUEST_PERMISSIONS intent;
		// popping it here keeps the later null check about what the results themselves start.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(gallery).getNextStartedActivity().getAction());

		gallery.onRequestPermissionsResult(2, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_DENIED});
		// An empty result, as for an interrupted request, is ignored too.
		gallery.onRequestPermissionsResult(2, new String[0], new int[0]);
		assertNull(shadowOf(gallery).getNextStartedActivity());
		// The denied request leaves no exported file.
		assertFalse(new File(folder, "wallpaper.jpg").exists());

		shadowOf(app).grantPermissions(WRITE);
		// The photo held since the earlier menu choice is exported on this grant, without a new
		// menu choice.
		gallery.onRequestPermissionsResult(2, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_GRANTED});
		assertExportedAndOffered(gallery, "wallpaper.jpg");
	}

	@Test
	public void withoutAChooserTheWallpaperIsSetDirectlyAndToldOnce() throws Exception {
		shadowOf(app).grantPermissions(WRITE);
		// Starting an activity that nothing resolves now throws, so the set-as chooser cannot
		// open.
		shadowOf(app).checkActivities(true);
		Activity gallery = launch();
		Intent changed = new Intent(Intent.ACTION_WALLPAPER_CHANGED);

		app.sendBroadcast(changed);
		shadowOf(Looper.getMainLooper()).idle();
		// A wallpaper change before the app sets anything produces no toast.
		assertEquals(0, ShadowToast.shownToastCount());

		chooseFromMenu(gallery, 1, WALLPAPER_ITEM);
		WallpaperManager manager = WallpaperManager.getInstance(app);
		// Compares one pixel of the system wallpaper with the asset to confirm that the photo
		// itself was set.
		assertEquals(assetColour(photo), shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(8, 8));

		app.sendBroadcast(changed);
		shadowOf(Looper.getMainLooper()).idle();
		app.sendBroadcast(changed);
		shadowOf(Looper.getMainLooper()).idle();
		// Two change broadcasts after the set produce exactly one toast.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
	}
}
