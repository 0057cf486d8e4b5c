package q3;

import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;

/**
 * Native-ad listener of the wallpaper collection screen, handed to the ad loader with the activity
 * it serves.
 */
public final class h_2 {
    public final LiveWallpaperCollectionActivity activity;

    public h_2(LiveWallpaperCollectionActivity activity) {
        this.activity = activity;
    }
}
