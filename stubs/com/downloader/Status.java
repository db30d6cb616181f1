// Stand-in for PRDownloader's Status: where a request stands.
package com.downloader;

public enum Status {
    UNKNOWN, QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED
}
