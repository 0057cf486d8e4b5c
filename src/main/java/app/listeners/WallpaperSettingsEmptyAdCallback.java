package app.listeners;

import com.alsaria.livewallpaper.activities.WallpaperSettingsActivity;

import v3.b_2;
import v3.l_2;

/**
 * Ignores the activity; both load and failure events are dropped.
 */
public class WallpaperSettingsEmptyAdCallback extends b_2 {
    public WallpaperSettingsEmptyAdCallback(WallpaperSettingsActivity wallpaperSettingsActivity) {

    }

    @Override
    public void e() {

    }

    @Override
    public void c(l_2 loadAdError) {

    }
}
