// Stand-in for Firebase FirebaseFirestore: the in-memory document store (starts empty, ships no data).
package com.google.firebase.firestore;

public class FirebaseFirestore extends e.i.c.v.o {
    /** Test switch: while not null, every read (get or snapshot) fails with this error. */
    public static volatile Exception readError;

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public static FirebaseFirestore b() {
        return getInstance();
    }

    /** Test API: forgets every document and the read error. */
    public static synchronized void reset() {
        instance = null;
        readError = null;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public CollectionReference a(String path) {
        return collection(path);
    }
}
