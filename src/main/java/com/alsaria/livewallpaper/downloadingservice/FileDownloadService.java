/*
 * Runs download requests one at a time on a single background HandlerThread. onStartCommand queues
 * the intent, download() streams the url into the file at request.path, and the result goes back
 * through the ResultReceiver extra from the main thread. DownloadReceiver turns that result code
 * into a DownloadCallback call and takes the path from its own downloadRequest. Requests run in
 * arrival order, and each one stops the service with its own start id when it finishes.
 */
package com.alsaria.livewallpaper.downloadingservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the "download_details" request's url to its path on a worker thread, one request at a
 * time, and reports done or failed through the "downloader_receiver" extra.
 */
public class FileDownloadService extends Service {
    /**
     * workHandler feeds workThread, and mainHandler posts results to the main thread.
     */
    public Handler workHandler;
    public HandlerThread workThread;
    public Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // One thread runs the downloads in order, so a second start command waits in the queue
        // until the first download ends.
        workThread = new HandlerThread("FileDownloadService");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                download(intent);
                // stopSelf(startId) stops the service only if no later start has arrived, so
                // downloads still in the queue keep it alive.
                stopSelf(startId);
            }
        });
        // If the process dies, pending downloads are not redelivered.
        return START_NOT_STICKY;
    }

    public void download(Intent intent) {
        final ResultReceiver receiver = intent.getParcelableExtra("downloader_receiver");
        DownloadRequest request = (DownloadRequest) intent.getSerializableExtra("download_details");
        final Bundle result = new Bundle();
        // Starts as DONE and becomes FAILED only in the catch block.
        int resultCode = DownloadReceiver.DONE;
        File file = new File(request.path);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                // Any status other than 200, such as 404 or 204, is thrown as an IOException and
                // handled by the catch below.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
                }
                // Creates missing parent folders so that FileOutputStream can open the path.
                file.getParentFile().mkdirs();
                // try-with-resources closes both streams before disconnect() runs in the finally
                // block.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream and may fill less than 8192 bytes, so only
                    // the n bytes read are written.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // A partly written file would later count as downloaded.
            file.delete();
            // String.valueOf turns a null message into the text "null", so a failed result always
            // carries an error string.
            result.putString("error", String.valueOf(e.getMessage()));
            resultCode = DownloadReceiver.FAILED;
        }
        // Sent from the main thread, so the receiver's callback runs there even where send()
        // does not post to the receiver's handler.
        final int code = resultCode;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                receiver.send(code, result);
            }
        });
    }

    @Override
    public void onDestroy() {
        // quit() stops the looper without running queued messages, so requests that have not
        // started are dropped.
        workThread.quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public interface DownloadCallback {
        void onDownloadDone(String path);

        void onDownloadFailed(String error);
    }

    public static class DownloadRequest implements Serializable {
        public String url;
        public String path;
        // Callers set both to false; this service shows no notifications.
        public boolean showNotification;
        public boolean showCompletionNotification;

        public DownloadRequest(String url, String path) {
            this.url = url;
            this.path = path;
        }
    }

    /**
     * Delivers the service's result to callback on the handler's thread.
     */
    public static class DownloadReceiver extends ResultReceiver {
        public static final int DONE = 1;
        public static final int FAILED = 2;
        /**
         * Both must be set before the service answers, because onReceiveResult dereferences both.
         */
        public DownloadRequest downloadRequest;
        public DownloadCallback callback;

        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Any code other than DONE counts as failure and passes the bundle's error text; DONE
            // passes this receiver's request path, not data from the bundle.
            if (resultCode == DONE) {
                callback.onDownloadDone(downloadRequest.path);
            } else {
                callback.onDownloadFailed(resultData.getString("error"));
            }
        }
    }
}
