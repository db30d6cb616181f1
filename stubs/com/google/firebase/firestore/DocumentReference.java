// Stand-in for Firebase DocumentReference: get, update and, for tests, set.
package com.google.firebase.firestore;

import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String collection;
    final String id;

    DocumentReference(FirebaseFirestore store, String collection, String id) {
        this.store = store;
        this.collection = collection;
        this.id = id;
    }

    /** Reads the document once. */
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        Exception error = FirebaseFirestore.readError;
        if (error != null) source.setException(error);
        else source.setResult(new DocumentSnapshot(this, store.read(collection, id)));
        return source.getTask();
    }

    /** Updates fields of the existing document; fails when there is none. */
    public Task<Void> update(Map<String, Object> fields) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Field names are stored as given. A dotted name such as a.b becomes one top-level key,
        // where Firestore updates the nested field.
        if (store.write(collection, id, fields, true)) source.setResult(null);
        else source.setException(new Exception("NOT_FOUND: No document to update: " + collection + "/" + id));
        return source.getTask();
    }

    /** Writes the whole document (test API: how documents with a known id get in). */
    public Task<Void> set(Map<String, Object> fields) {
        store.write(collection, id, fields, false);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
