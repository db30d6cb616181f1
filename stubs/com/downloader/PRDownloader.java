// Stand-in for PRDownloader: the requests by id, their status, pause, resume and cancel.
package com.downloader;

import com.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class PRDownloader {
    public static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "download");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /**
     * Ids here come from a counter starting at 1, so the same url, folder and file name added
     * twice get two ids; PRDownloader derives the id from those three.
     */
    public static int add(DownloadRequest request) {
        int id = NEXT_ID.getAndIncrement();
        REQUESTS.put(id, request);
        return id;
    }

    /** Status of a request; UNKNOWN for an id never given. */
    public static Status getStatus(int id) {
        DownloadRequest request = REQUESTS.get(id);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    public static void pause(int id) {
        DownloadRequest request = REQUESTS.get(id);
        if (request != null) request.pause();
    }

    public static void resume(int id) {
        DownloadRequest request = REQUESTS.get(id);
        if (request != null) request.resume();
    }

    public static void cancel(int id) {
        DownloadRequest request = REQUESTS.get(id);
        if (request != null) request.cancel();
    }
}
