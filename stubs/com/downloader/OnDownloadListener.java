// Stand-in for PRDownloader's OnDownloadListener: onError(error) on failure, onDownloadComplete() on completion.
package com.downloader;

public interface OnDownloadListener {
    void onError(Error error);

    void onDownloadComplete();
}
