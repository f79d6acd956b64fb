// Robolectric 4.18.1 at sdk 35 names this class, which android-all 15 lacks: without it
// WallpaperManager.getInstance fails with NoClassDefFoundError. It stays empty.
package android.app.wallpaper;

public final class WallpaperDescription {
}
