/*
 * Checks the live wallpaper collection screen against a local HTTP server. It covers the ten-row
 * grid, previewing a row whose file is present, downloading a missing row through
 * FileDownloadService, failed and offline downloads, and back handling. setUp starts the server
 * before building the activity, and tearDown stops it. download points a row at the server, taps
 * it, runs the started service itself, and then polls the looper until the loading dialog closes,
 * because the download completes in real time rather than on the looper's clock.
 */
package com.alsaria.livewallpaper.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.alsaria.livewallpaper.downloadingservice.FileDownloadService;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import models.WallpaperItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import dialogs.LoadingDialog;
import ui.wallpaper.WallpaperAdapter;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCollectionTest {
    /**
     * The exact bytes served for the one known path; the download test compares the saved file
     * with them byte for byte.
     */
    static final byte[] BODY = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    HttpServer server;
    LiveWallpaperCollectionActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only this path exists; any other path gets a 404 with no body, which the failure
            // test relies on.
            boolean found = exchange.getRequestURI().getPath().equals("/wallpapers/led_wallpaper_0.png");
            // A length of -1 sends headers with no body; otherwise the exact body length is sent.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? BODY.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(BODY);
                }
            }
            exchange.close();
        });
        server.start();
        // Built after the server starts; the idle runs the work queued during setup before tests
        // read the list.
        activity = Robolectric.buildActivity(LiveWallpaperCollectionActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row must be laid out, since findViewHolderForAdapterPosition gives null otherwise;
     * idling delivers what the click posts.
     */
    void tap(int row) {
        activity.wallpaperList.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /** Points row 1 at the test's server and taps it; runs the service it starts until it reports. */
    LoadingDialog download(String file) throws Exception {
        // The list's URLs name port 8765, as the grid test shows, so row 1 is pointed at this
        // server's real port and at the given file name.
        activity.wallpaperAdapter.wallpapers.get(1).wallpaperUrl =
                "http://127.0.0.1:" + server.getAddress().getPort() + "/wallpapers/" + file;
        tap(1);
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Robolectric records the started service without running it, so the test builds it and
        // calls onStartCommand itself.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(FileDownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(FileDownloadService.class, started).create().startCommand(0, 1);
        // Polls in real time for up to ten seconds, idling the looper so the service's result
        // reaches the dialog. On timeout the dialog is returned still showing, and the caller's
        // check fails.
        for (long end = System.currentTimeMillis() + 10000; dialog.isShowing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle();
        }
        return dialog;
    }

    @Test
    public void gridOfTen_rowZeroPreview_doneReturnsJsonAndStoresPath() {
        // Ten rows: the first is the default wallpaper and the last is led_wallpaper_8, stored
        // under the hidden wallpaper folders.
        assertEquals(10, activity.wallpaperAdapter.getItemCount());
        WallpaperItem first = activity.wallpaperAdapter.wallpapers.get(0);
        WallpaperItem last = activity.wallpaperAdapter.wallpapers.get(9);
        assertEquals("led_wallpaper_default", first.wallpaperName);
        assertEquals("http://127.0.0.1:8765/wallpapers/led_wallpaper_8.png", last.wallpaperUrl);
        assertTrue(last.wallpaperPath.endsWith(".LedWallpaper/.LiveWallpapers/led_wallpaper_8.png"));

        // Row 0 needs no download, so tapping it previews at once and starts no service.
        tap(0);
        assertSame(first, activity.selectedWallpaper);
        assertEquals(View.VISIBLE, activity.previewGroup.getVisibility());
        assertEquals(View.GONE, activity.backGroup.getVisibility());
        assertNull(shadowOf(activity).getNextStartedService());

        // Done returns the item as JSON under liveWallpaper with RESULT_OK and also stores its
        // path as the wallpaper path.
        activity.doneButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String json = shadowOf(activity).getResultIntent().getStringExtra("liveWallpaper");
        assertEquals(first.wallpaperPath, new Gson().fromJson(json, WallpaperItem.class).wallpaperPath);
        assertEquals(first.wallpaperPath, activity.getSharedPreferences("prefWallpaperSettings", Context.MODE_PRIVATE)
                .getString("prefWallpaperPath", null));
    }

    @Test
    public void missingRowDownloadsThroughServiceThenPreviews_backClosesPreviewFirst() throws Exception {
        WallpaperItem item = activity.wallpaperAdapter.wallpapers.get(1);
        assertFalse(new File(item.wallpaperPath).exists());
        LoadingDialog dialog = download("led_wallpaper_0.png");

        assertFalse(dialog.isShowing());
        assertArrayEquals(BODY, Files.readAllBytes(new File(item.wallpaperPath).toPath()));
        assertSame(item, activity.selectedWallpaper);
        assertEquals(View.VISIBLE, activity.previewGroup.getVisibility());

        // The first back closes the preview and shows the grid again instead of finishing.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.previewGroup.getVisibility());
        assertEquals(View.VISIBLE, activity.backGroup.getVisibility());
        WallpaperAdapter.WallpaperViewHolder row =
                (WallpaperAdapter.WallpaperViewHolder) activity.wallpaperList.findViewHolderForAdapterPosition(1);
        // The row's download icon is hidden once its file exists.
        assertEquals(View.GONE, row.downloadIcon.getVisibility());

        // A downloaded row opens its preview without another download.
        activity.selectedWallpaper = null;
        // The selection was just cleared, so the check below proves this tap set it again without
        // a download.
        tap(1);
        assertSame(item, activity.selectedWallpaper);
        assertEquals(View.VISIBLE, activity.previewGroup.getVisibility());
        assertNull(shadowOf(activity).getNextStartedService());

        // With the preview open, two backs are needed: the first closes it and the second
        // finishes.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadDismissesDialogAndSaysSo() throws Exception {
        // The server answers 404 for this name.
        LoadingDialog dialog = download("missing.png");
        assertFalse(dialog.isShowing());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.wallpaperAdapter.wallpapers.get(1).wallpaperPath).exists());
        assertEquals(View.GONE, activity.previewGroup.getVisibility());
    }

    @Test
    public void offlineTapToastsAndStartsNothing() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // Kept to prove that the offline tap opens no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(2);
        assertEquals("No internet connection available", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedService());
        assertEquals(View.GONE, activity.previewGroup.getVisibility());

        // Connected but not yet available: no download starts, and the dialog does not stay.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.CONNECTED));
        // Connected but marked unavailable: the latest dialog is not left showing, and still no
        // service starts.
        tap(2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedService());
        assertEquals(View.GONE, activity.previewGroup.getVisibility());
    }
}
