// Stand-in for Firebase CollectionReference: a collection's query, its documents by id and add with an auto id.
package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore store, String path) {
        super(store, path, new ArrayList<>(), new ArrayList<>());
    }

    /** The document with this id. */
    public DocumentReference document(String id) {
        // The id is used as given, with no check for empty ids or slashes. Firestore rejects such
        // paths.
        return new DocumentReference(store, collection, id);
    }

    /** Adds a document under a new id; the task gives its reference. */
    public Task<DocumentReference> add(Map<String, Object> fields) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        DocumentReference ref = document(id.toString());
        // The document is written and the task completes at once, with no server round trip.
        ref.set(fields);
        TaskCompletionSource<DocumentReference> source = new TaskCompletionSource<>();
        source.setResult(ref);
        return source.getTask();
    }
}
