/*
 * Checks that a decode finishing after its view has been retagged leaves that view untouched, with
 * no image and the newer tag.
 */
package com.eltetor.losangeles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

	@Test
	public void aViewRetaggedWhileLoadingDoesNotGetTheOldImage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String first = "Gallery110239/gallery_690403_675698_110239/photo1.jpg";
		String second = "Gallery110239/gallery_690403_675698_110239/photo2.jpg";
		ImageView view = new ImageView(app);
		BitmapLoader loader = BitmapLoader.getInstance(app);

		view.setTag(first);
		// Nothing is cached yet, so the first call queues a decode and returns null.
		assertNull(loader.loadBitmap(first, new ImageLoadRequest(view, first)));
		view.setTag(second);
		// Polls with fresh untagged views until first is cached; the single decoding thread
		// finishes the original request first, and its posted result is skipped because the view's
		// tag now differs.
		GalleryCase.waitFor(() -> loader.loadBitmap(first, new ImageLoadRequest(new ImageView(app), first)) != null);

		assertNull(view.getDrawable());
		assertEquals(second, view.getTag());
	}
}
