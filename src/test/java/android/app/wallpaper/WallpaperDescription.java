// Stand-in for an SDK 36 framework class: Robolectric 4.18.1's wallpaper shadow names it in its
// members, and the pinned android-all (SDK 35) lacks it, so WallpaperManager can't load without it.
package android.app.wallpaper;

/**
 * Has no members; only its name has to resolve when the wallpaper classes load.
 */
public final class WallpaperDescription {
}
