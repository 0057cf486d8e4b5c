package app.listeners;

import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;

import v3.b_2;
import v3.l_2;

/**
 * Ignores the activity; load and failure events are received and dropped.
 */
public class LiveWallpaperCollectionEmptyAdCallback extends b_2 {
    public LiveWallpaperCollectionEmptyAdCallback(LiveWallpaperCollectionActivity activity) {

    }

    @Override
    public void e() {

    }

    @Override
    public void c(l_2 loadAdError) {

    }
}
