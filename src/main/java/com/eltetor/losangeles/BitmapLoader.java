package com.eltetor.losangeles;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads asset images off the main thread and keeps the decoded drawables in a memory cache.
 */
public final class BitmapLoader {
	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
	private static BitmapLoader instance;

	private final Context context;
	private final LruCache<String, BitmapDrawable> cache = new LruCache<>(32);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private BitmapLoader(Context context) {
		this.context = context;
	}

	public static synchronized BitmapLoader getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		if (instance == null || instance.context != appContext) {
			instance = new BitmapLoader(appContext);
		}
		return instance;
	}

	/**
	 * Returns the cached drawable at once. Otherwise returns null and decodes the asset in the
	 * background; the result goes to the request's view only if its tag still names the same path.
	 */
	public BitmapDrawable loadBitmap(final String assetPath, final ImageLoadRequest request) {
		BitmapDrawable cached = cache.get(assetPath);
		if (cached != null) {
			return cached;
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final BitmapDrawable drawable = decode(assetPath);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (drawable != null) {
							cache.put(assetPath, drawable);
						}
						ImageView view = request.imageView;
						if (assetPath.equals(view.getTag())) {
							view.setImageDrawable(drawable);
							view.setTag(null);
						}
					}
				});
			}
		});
		return null;
	}

	private BitmapDrawable decode(String assetPath) {
		Resources resources = context.getResources();
		try (InputStream input = resources.getAssets().open(assetPath)) {
			Bitmap bitmap = BitmapFactory.decodeStream(input);
			return bitmap == null ? null : new BitmapDrawable(resources, bitmap);
		} catch (IOException e) {
			return null;
		}
	}
}
