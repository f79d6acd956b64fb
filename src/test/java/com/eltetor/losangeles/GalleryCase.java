/*
 * The runner injects a gallery id into id. The helpers derive that gallery's class name, resources
 * and asset paths from the id, launch its grid screen, reach tiles by position, drive the
 * long-press menu, and compare pixels or bytes against the packaged assets.
 */
package com.eltetor.losangeles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs each test of a subclass once for each of the four galleries. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public abstract class GalleryCase {
	/**
	 * Item positions in the long-press menu: 0 sets a wallpaper, 1 shares.
	 */
	static final int WALLPAPER_ITEM = 0;
	static final int SHARE_ITEM = 1;

	@ParameterizedRobolectricTestRunner.Parameters(name = "Gallery{0}")
	public static List<Object[]> galleries() {
		return Arrays.asList(new Object[][] {{"110239"}, {"110240"}, {"110244"}, {"110247"}});
	}

	/**
	 * Public so the runner can assign it before each test; {0} in the test name is this value.
	 */
	@ParameterizedRobolectricTestRunner.Parameter
	public String id;

	String galleryClass() {
		return "com.eltetor.losangeles.Gallery" + id;
	}

	Activity launch() throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(galleryClass()).asSubclass(Activity.class)).setup().get();
	}

	String[] array(String name) {
		android.content.res.Resources resources = RuntimeEnvironment.getApplication().getResources();
		// getIdentifier returns 0 for a missing name, and getStringArray(0) then throws
		// Resources.NotFoundException, so a gallery without the array fails at once.
		return resources.getStringArray(resources.getIdentifier("Gallery" + id + "_" + name, "array", "com.eltetor.losangeles"));
	}

	String title() {
		android.content.res.Resources resources = RuntimeEnvironment.getApplication().getResources();
		return resources.getString(resources.getIdentifier("Gallery" + id + "_activity_title", "string", "com.eltetor.losangeles"));
	}

	String asset(String fileName) {
		// Same folder layout the GalleryContent subclasses pass; for example, id 110240 and
		// photo2.jpg give Gallery110240/gallery_690403_675698_110240/photo2.jpg.
		return "Gallery" + id + "/gallery_690403_675698_" + id + "/" + fileName;
	}

	static View tile(Activity gallery, int position) {
		// Child index, not adapter position: the two agree only while every tile up to that
		// position is attached.
		return ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(position);
	}

	static ImageView thumbnail(Activity gallery, int position) {
		return tile(gallery, position).findViewById(R.id.thumbnail);
	}

	/** Long-presses the tile and picks the item from the context menu that shows. */
	static void chooseFromMenu(Activity gallery, int position, int item) {
		tile(gallery, position).performLongClick();
		// Idling lets the dialog appear before the click and runs the click's posted work after
		// it.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background decoding and the main looper run until done holds, or about ten seconds pass. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// done is checked before each sleep, so a condition that already holds returns at once; on
		// timeout the method returns quietly and leaves the caller's asserts to report the
		// failure.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static int colour(Drawable drawable) {
		// Samples one pixel, so the drawable must be a BitmapDrawable at least 9 by 9 pixels.
		return ((BitmapDrawable) drawable).getBitmap().getPixel(8, 8);
	}

	static int assetColour(String path) throws IOException {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
			return BitmapFactory.decodeStream(in).getPixel(8, 8);
		}
	}

	static byte[] bytes(InputStream in) throws IOException {
		// Closes the stream it is handed.
		try (InputStream input = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			input.transferTo(out);
			return out.toByteArray();
		}
	}

	static byte[] assetBytes(String path) throws IOException {
		return bytes(RuntimeEnvironment.getApplication().getAssets().open(path));
	}
}
