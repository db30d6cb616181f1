// Stand-in for Firebase Storage: objects live under the address given by the system property storage.base.url.
package com.google.firebase.storage;

public class FirebaseStorage {
    public static final String BASE_URL_PROPERTY = "storage.base.url";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /** The default storage. */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The root reference. */
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
