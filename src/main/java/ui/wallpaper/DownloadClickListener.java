/*
 * Handles a tap on a wallpaper row. For any row but the first whose image is not yet stored
 * locally, it first checks the network and shows a non-cancelable loading dialog. It then builds a
 * download request with notifications off and starts FileDownloadService with a main-thread
 * receiver that reports to an ActivityDownloadHandler. If the row is the first one, or its file
 * already exists, it instead selects the item on the collection activity and switches that screen
 * to the preview.
 */
package ui.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.listeners.ActivityDownloadHandler;

import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;
import com.alsaria.livewallpaper.downloadingservice.FileDownloadService;

import dialogs.LoadingDialog;

import listeners.CollectionCallback;

import models.WallpaperItem;

import helpers.NetworkChecker;

import java.io.File;

public final class DownloadClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final WallpaperItem item;
    public final int position;

    public DownloadClickListener(final WallpaperAdapter adapter, final WallpaperItem item, final int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        WallpaperAdapter adapter = this.adapter;
        WallpaperItem item = this.item;
        int position = this.position;
        CollectionCallback callback = adapter.listener;
        if (callback != null) {
            // The callback must be a LiveWallpaperCollectionActivity; the cast throws
            // ClassCastException for any other CollectionCallback.
            LiveWallpaperCollectionActivity collectionActivity = (LiveWallpaperCollectionActivity) callback;
            // The first item is built in and never needs a download
            if (position != 0) {
                NetworkInfo info = null;
                String separator = File.separator;
                // The local copy lives under the app's external files directory in
                // .LedWallpaper/.LiveWallpapers, named after the wallpaper with a .png suffix.
                File file = new File(collectionActivity.activity.getExternalFilesDir(null).getAbsolutePath()
                        + separator + ".LedWallpaper" + separator + ".LiveWallpapers", item.wallpaperName + ".png");
                // An existing file skips the whole download branch and falls through to the
                // preview steps below.
                if (!file.exists()) {
                    // Without a network, only a short toast is shown and nothing else changes.
                    if (!NetworkChecker.isNetworkAvailable(collectionActivity.activity)) {
                        Toast.makeText(collectionActivity.activity, "No internet connection available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String url = item.wallpaperUrl;
                    // The handler receives the row index minus one, so tapping row 3 hands it
                    // index 2.
                    position--;
                    Activity hostActivity = collectionActivity.activity;
                    LoadingDialog dialog = new LoadingDialog(hostActivity);
                    Window window = dialog.getWindow();
                    Rect rect = new Rect();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        window.setBackgroundDrawable(null);
                        window.getDecorView().getWindowVisibleDisplayFrame(rect);
                        // The dialog takes 60% of the visible display width; a frame 1080 pixels
                        // wide gives a dialog 648 pixels wide.
                        attributes.width = (int) (rect.width() * 0.6);
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        attributes.gravity = Gravity.CENTER;
                        window.setAttributes(attributes);
                    }
                    // The dialog cannot be dismissed by the user. It is handed to
                    // ActivityDownloadHandler along with the shifted position.
                    dialog.setCancelable(false);
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialog.show();
                    FileDownloadService.DownloadRequest request = new FileDownloadService.DownloadRequest(url, file.getAbsolutePath());
                    request.showNotification = false;
                    request.showCompletionNotification = false;
                    // Receives the download outcome along with the shifted position and the open
                    // dialog.
                    ActivityDownloadHandler downloadCallback = new ActivityDownloadHandler(collectionActivity, position, dialog);
                    // Binding the receiver's handler to the main looper makes its results arrive
                    // on the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    FileDownloadService.DownloadReceiver receiver = new FileDownloadService.DownloadReceiver(handler);
                    receiver.downloadRequest = request;
                    receiver.callback = downloadCallback;
                    Context context = collectionActivity.activity;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        info = connectivityManager.getActiveNetworkInfo();
                    }
                    // The service is only started when the active network reports connected and
                    // available; otherwise the dialog is closed, as no download will report to it.
                    if (info != null && info.isConnectedOrConnecting()
                            && connectivityManager.getActiveNetworkInfo().isAvailable()
                            && connectivityManager.getActiveNetworkInfo().isConnected()) {
                        // The receiver and the request both travel as intent extras.
                        Intent intent = new Intent(context, FileDownloadService.class);
                        intent.putExtra("downloader_receiver", receiver);
                        intent.putExtra("download_details", receiver.downloadRequest);
                        context.startService(intent);
                    } else {
                        dialog.dismiss();
                    }
                    // Returning here means a row that needed a download never reaches the preview
                    // steps in this tap.
                    return;
                }
            }
            // Reached for row 0 or when the file already exists: the item becomes the selection,
            // the preview is loaded, and backGroup is swapped for previewGroup.
            collectionActivity.selectedWallpaper = item;
            collectionActivity.loadPreview();
            collectionActivity.backGroup.setVisibility(View.GONE);
            collectionActivity.previewGroup.setVisibility(View.VISIBLE);
        }
    }
}
