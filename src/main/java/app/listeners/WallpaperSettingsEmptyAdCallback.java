/*
 * Ad listener for the wallpaper settings screen whose load and failure callbacks take no action.
 * It keeps no reference to the activity passed in.
 */
package app.listeners;

import com.alsaria.livewallpaper.activities.WallpaperSettingsActivity;

import v3.AdListener;
import v3.LoadAdError;

public class WallpaperSettingsEmptyAdCallback extends AdListener {
    public WallpaperSettingsEmptyAdCallback(WallpaperSettingsActivity wallpaperSettingsActivity) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
