// Stand-in for PRDownloader's DownloadRequest: copies the address into dirPath/fileName on a background thread
// and tells its listeners on the main thread (start/resume, pause, cancel, progress, and start()'s listener the result).
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadRequest implements Runnable {
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private final DownloadRequestBuilder request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnDownloadListener listener;
    private volatile Status status = Status.UNKNOWN;

    DownloadRequest(DownloadRequestBuilder request) {
        this.request = request;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Queues the transfer; returns its id. */
    public int start(OnDownloadListener listener) {
        this.listener = listener;
        status = Status.QUEUED;
        int id = PRDownloader.add(this);
        PRDownloader.EXECUTOR.execute(this);
        return id;
    }

    public Status getStatus() {
        return status;
    }

    public synchronized void pause() {
        if (status != Status.RUNNING) return;
        status = Status.PAUSED;
        post(() -> { if (onPauseListener != null) onPauseListener.onPause(); });
    }

    public synchronized void resume() {
        if (status != Status.PAUSED) return;
        status = Status.RUNNING;
        notifyAll();
        post(() -> { if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume(); });
    }

    public synchronized void cancel() {
        if (status != Status.QUEUED && status != Status.RUNNING && status != Status.PAUSED) return;
        status = Status.CANCELLED;
        notifyAll();
        post(() -> { if (onCancelListener != null) onCancelListener.onCancel(); });
    }

    /** Blocks while paused; false once cancelled. */
    private synchronized boolean proceed() throws InterruptedException {
        while (status == Status.PAUSED) wait();
        return status != Status.CANCELLED;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (status != Status.QUEUED) return;
            status = Status.RUNNING;
        }
        post(() -> { if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume(); });
        File file = new File(request.dirPath, request.fileName);
        try {
            file.getParentFile().mkdirs();
            URLConnection connection = new URL(request.url).openConnection();
            long total = connection.getContentLengthLong();
            // Bytes go straight into the final file, which is deleted on failure or cancel;
            // PRDownloader writes a temporary file and renames it once the download completes.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                long lastReport = 0;
                int count;
                // Pausing parks this executor thread inside proceed() with the connection still
                // open, and resume carries on from the same stream; PRDownloader instead ends the
                // task on pause and on resume fetches the rest with a Range header.
                while (proceed() && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100 || done == total) {
                        lastReport = now;
                        report(done, total);
                    }
                }
            }
        } catch (IOException | InterruptedException e) {
            synchronized (this) {
                if (status == Status.CANCELLED) return;
                status = Status.FAILED;
            }
            file.delete();
            post(() -> listener.onError(new Error(e)));
            return;
        }
        synchronized (this) {
            if (status == Status.CANCELLED) {
                file.delete();
                return;
            }
            status = Status.COMPLETED;
        }
        post(listener::onDownloadComplete);
    }

    private void report(long done, long total) {
        Progress progress = new Progress(done, total > 0 ? total : Math.max(done, 1));
        post(() -> { if (onProgressListener != null) onProgressListener.onProgress(progress); });
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
