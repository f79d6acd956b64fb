/*
 * Checks that a content URI naming an absent asset fails through ContentResolver.openInputStream
 * with FileNotFoundException rather than another error.
 */
package com.eltetor.losangeles;

import android.net.Uri;

import java.io.FileNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileAssetProviderTest {

	@Test(expected = FileNotFoundException.class)
	public void aUriNamingNoAssetIsNotFound() throws Exception {
		// The authority is FileAssetProvider's class name.
		RuntimeEnvironment.getApplication().getContentResolver().openInputStream(
				Uri.parse("content://com.eltetor.losangeles.provider.FileAssetProvider/Gallery110239/none.jpg"));
	}
}
