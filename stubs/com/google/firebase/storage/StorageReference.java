// Stand-in for a Firebase Storage reference: a path inside the storage.
package com.google.firebase.storage;

public class StorageReference {
    final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** The child reference at a relative path. */
    public StorageReference child(String child) {
        // An empty child is accepted here, whereas Firebase throws for an empty child path.
        String tail = child.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? tail : path + "/" + tail);
    }
}
