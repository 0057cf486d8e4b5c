package app.listeners;

import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;
import com.alsaria.livewallpaper.downloadingservice.FileDownloadService;
import g8.LoadingDialog;

/**
 * Carries the collection activity, the item position and its loading dialog for a
 * FileDownloadService.DownloadCallback.
 */
public class ActivityDownloadHandler implements FileDownloadService.DownloadCallback {

    public final LiveWallpaperCollectionActivity activity;
    public final int position;
    public final LoadingDialog item;

    public ActivityDownloadHandler(LiveWallpaperCollectionActivity activity, int position, LoadingDialog item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }
}
