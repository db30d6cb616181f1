// Stand-in for Firestore's DocumentReference: get (a), update (b) and, for tests, set.
package e.i.c.v;

import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import e.i.c.v.l0.n;

public class k_2 {
    /** collection/id */
    public final n p;
    private final o store;
    private final String collection;
    private final String id;

    k_2(o store, String collection, String id) {
        this.store = store;
        this.collection = collection;
        this.id = id;
        this.p = new n(collection, id);
    }

    /** Reads the document once. */
    public Task<l> a() {
        TaskCompletionSource<l> source = new TaskCompletionSource<>();
        Exception error = com.google.firebase.firestore.FirebaseFirestore.readError;
        if (error != null) source.setException(error);
        else source.setResult(new com.google.firebase.firestore.DocumentSnapshot(this, store.read(collection, id)));
        return source.getTask();
    }

    /** Updates fields of the existing document; fails when there is none. */
    public Task<Void> b(Map<String, Object> fields) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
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
