// Stand-in for Firebase FirebaseFirestore: the in-memory document store (starts empty, ships no data) and its snapshot listeners.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseFirestore {
    /** Test switch: while not null, every read (get or snapshot) fails with this error. */
    public static volatile Exception readError;

    private static FirebaseFirestore instance;

    /**
     * Held only in memory, so nothing persists or syncs, and reset() drops it all.
     */
    private final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Listening> listeners = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** Test API: forgets every document and the read error. */
    public static synchronized void reset() {
        instance = null;
        readError = null;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    private final class Listening implements ListenerRegistration {
        final Query query;
        final Executor executor;
        final EventListener<QuerySnapshot> listener;
        volatile boolean active = true;

        Listening(Query query, Executor executor, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.executor = executor;
            this.listener = listener;
        }

        void deliver() {
            if (!active) return;
            Exception error = readError;
            QuerySnapshot snapshot = error == null ? query.run() : null;
            executor.execute(() -> {
                if (active) listener.onEvent(snapshot, error);
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (FirebaseFirestore.this) {
                listeners.remove(this);
            }
        }
    }

    /** The documents of a collection in insertion order, as snapshots. */
    synchronized List<QueryDocumentSnapshot> documents(String collection) {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        Map<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) return out;
        // Results come in insertion order. Firestore returns unordered results by document id.
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            out.add(new QueryDocumentSnapshot(new DocumentReference(this, collection, e.getKey()), new HashMap<>(e.getValue())));
        }
        return out;
    }

    /** A copy of one document's fields, or null when it does not exist. */
    synchronized Map<String, Object> read(String collection, String id) {
        Map<String, Map<String, Object>> docs = collections.get(collection);
        Map<String, Object> doc = docs == null ? null : docs.get(id);
        return doc == null ? null : new HashMap<>(doc);
    }

    /** Writes a document (replacing it, or merging into an existing one); false if merging into none. */
    boolean write(String collection, String id, Map<String, Object> fields, boolean merge) {
        synchronized (this) {
            LinkedHashMap<String, Map<String, Object>> docs =
                    collections.computeIfAbsent(collection, k -> new LinkedHashMap<>());
            Map<String, Object> doc = docs.get(id);
            if (merge) {
                if (doc == null) return false;
                doc.putAll(fields);
            } else {
                docs.put(id, new HashMap<>(fields));
            }
        }
        List<Listening> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        onMain(() -> {
            for (Listening l : copy) {
                // Every listener on the collection gets a fresh snapshot on any write, even when
                // its results did not change. Firestore raises no event for an unchanged result.
                if (l.query.collection.equals(collection)) l.deliver();
            }
        });
        return true;
    }

    ListenerRegistration listen(Query query, Executor executor, EventListener<QuerySnapshot> listener) {
        Listening l = new Listening(query, executor, listener);
        synchronized (this) {
            listeners.add(l);
        }
        onMain(l::deliver);
        return l;
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
