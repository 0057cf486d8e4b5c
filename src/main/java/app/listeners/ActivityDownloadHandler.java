package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;
import com.alsaria.livewallpaper.downloadingservice.FileDownloadService;
import dialogs.LoadingDialog;

/**
 * Carries the collection activity, the item position and its loading dialog for a
 * FileDownloadService.DownloadCallback.
 */
public class ActivityDownloadHandler implements FileDownloadService.DownloadCallback {

    public final LiveWallpaperCollectionActivity activity;
    public final int position;
    public final LoadingDialog loadingDialog;

    public ActivityDownloadHandler(LiveWallpaperCollectionActivity activity, int position, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.position = position;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onDownloadDone(String path) {
        loadingDialog.dismiss();
        // position is the row index minus one (DownloadClickListener shifts it), so the row is
        // position + 1; it is redrawn without its download icon and previewed like a tap on it.
        activity.wallpaperAdapter.notifyItemChanged(position + 1);
        activity.selectedWallpaper = activity.wallpaperAdapter.wallpapers.get(position + 1);
        activity.loadPreview();
        activity.backGroup.setVisibility(View.GONE);
        activity.previewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadFailed(String error) {
        loadingDialog.dismiss();
        Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
    }
}
