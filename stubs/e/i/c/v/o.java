// Stand-in for the Firestore client's store: in-memory collections of documents and the snapshot listeners on them.
package e.i.c.v;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class o {
    private final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Listening> listeners = new ArrayList<>();

    private final class Listening implements v {
        final y query;
        final Executor executor;
        final EventListener<a0> listener;
        volatile boolean active = true;

        Listening(y query, Executor executor, EventListener<a0> listener) {
            this.query = query;
            this.executor = executor;
            this.listener = listener;
        }

        void deliver() {
            if (!active) return;
            Exception error = FirebaseFirestore.readError;
            a0 snapshot = error == null ? query.run() : null;
            executor.execute(() -> {
                if (active) listener.onEvent(snapshot, error);
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (o.this) {
                listeners.remove(this);
            }
        }
    }

    /** The documents of a collection in insertion order, as snapshots. */
    synchronized List<z> documents(String collection) {
        List<z> out = new ArrayList<>();
        Map<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) return out;
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            out.add(new z(new k_2(this, collection, e.getKey()), new HashMap<>(e.getValue())));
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
                if (l.query.collection.equals(collection)) l.deliver();
            }
        });
        return true;
    }

    v listen(y query, Executor executor, EventListener<a0> listener) {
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
