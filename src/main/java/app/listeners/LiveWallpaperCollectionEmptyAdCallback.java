/*
 * Ad listener for the wallpaper collection screen whose load and failure callbacks take no action.
 * It keeps no reference to the activity passed in.
 */
package app.listeners;

import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;

import v3.AdListener;
import v3.LoadAdError;

public class LiveWallpaperCollectionEmptyAdCallback extends AdListener {
    public LiveWallpaperCollectionEmptyAdCallback(LiveWallpaperCollectionActivity activity) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
