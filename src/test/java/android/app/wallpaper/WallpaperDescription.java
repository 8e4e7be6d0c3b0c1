package android.app.wallpaper;

/**
 * The host's gap: Robolectric 4.18.1's wallpaper shadow names this API 36 class, which its SDK 35 jar lacks, so
 * WallpaperManager can't load at all without it. An empty class of that name lets it load; nothing uses it on SDK 35.
 */
public final class WallpaperDescription {
}
