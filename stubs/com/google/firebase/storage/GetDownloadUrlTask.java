// Stand-in for Firebase Storage's GetDownloadUrlTask: completes the source with the object's Uri, or fails
// when storage.base.url is unset or the object is missing.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class GetDownloadUrlTask implements Runnable {
    private final StorageReference reference;
    private final TaskCompletionSource<Uri> source;

    public GetDownloadUrlTask(StorageReference reference, TaskCompletionSource<Uri> source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        // Builds the address from a system property and only checks it with a HEAD request,
        // whereas Firebase asks the Storage service for a download URL that carries an access
        // token.
        String base = System.getProperty(FirebaseStorage.BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            source.setException(new IllegalStateException(FirebaseStorage.BASE_URL_PROPERTY + " is not set"));
            return;
        }
        StringBuilder address = new StringBuilder(base.endsWith("/") ? base : base + "/");
        for (String segment : reference.path.split("/")) {
            if (address.charAt(address.length() - 1) != '/') address.append('/');
            address.append(Uri.encode(segment));
        }
        try {
            URLConnection connection = new URL(address.toString()).openConnection();
            if (connection instanceof HttpURLConnection http) {
                http.setRequestMethod("HEAD");
                if (http.getResponseCode() != HttpURLConnection.HTTP_OK) throw new FileNotFoundException(address.toString());
                http.disconnect();
            } else {
                try (InputStream in = connection.getInputStream()) {
                    // opening proves the object exists
                }
            }
            source.setResult(Uri.parse(address.toString()));
        } catch (IOException e) {
            source.setException(e);
        }
    }
}
