/*
 * Keeps only a final reference to the collection activity, set once in the constructor, which is
 * how it ties the ad loader to that screen.
 */
package nativead;

import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;

/**
 * Native-ad listener of the wallpaper collection screen, handed to the ad loader with the activity
 * it serves.
 */
public final class CollectionNativeAdLoadListener {
    public final LiveWallpaperCollectionActivity activity;

    public CollectionNativeAdLoadListener(LiveWallpaperCollectionActivity activity) {
        this.activity = activity;
    }
}
