// Stand-in for PRDownloader's Error: what made the transfer fail.
package com.downloader;

public class Error {
    public final Exception cause;

    public Error(Exception cause) {
        this.cause = cause;
    }
}
