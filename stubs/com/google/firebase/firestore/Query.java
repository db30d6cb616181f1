// Stand-in for Firebase Query: where-equal, order-by, one-shot get and listening over the in-memory store.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.EventManager.ListenOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public class Query {
    /** Sort direction. */
    public enum Direction { ASCENDING, DESCENDING }

    protected final FirebaseFirestore store;
    protected final String collection;
    private final List<Object[]> filters;
    private final List<Object[]> orders;

    Query(FirebaseFirestore store, String collection, List<Object[]> filters, List<Object[]> orders) {
        this.store = store;
        this.collection = collection;
        this.filters = filters;
        this.orders = orders;
    }

    /** Documents whose field equals value. */
    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, value});
        return new Query(store, collection, more, orders);
    }

    /** Ordered by field; documents without it are left out. */
    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(store, collection, filters, more);
    }

    /** Reads the matching documents once. */
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        Exception error = FirebaseFirestore.readError;
        if (error != null) source.setException(error);
        else source.setResult(run());
        return source.getTask();
    }

    /** Listens to the matching documents: a snapshot now (on the main thread) and after each change. */
    public ListenerRegistration addSnapshotListenerInternal(Executor executor, ListenOptions options, Activity activity, EventListener<QuerySnapshot> listener) {
        // Options and activity are ignored, so the listener stays until remove(). Firestore
        // removes an activity-scoped listener when the activity stops.
        return store.listen(this, executor, listener);
    }

    QuerySnapshot run() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (QueryDocumentSnapshot doc : store.documents(collection)) {
            if (matches(doc.data)) docs.add(doc);
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            String field = (String) orders.get(i)[0];
            boolean desc = orders.get(i)[1] == Direction.DESCENDING;
            docs.removeIf(doc -> !doc.data.containsKey(field));
            // Equal values keep insertion order. Firestore breaks ties by document id.
            docs.sort((p, q) -> {
                int c = compare(p.data.get(field), q.data.get(field));
                return desc ? -c : c;
            });
        }
        return new QuerySnapshot(Collections.unmodifiableList(docs));
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            String field = (String) filter[0];
            if (!data.containsKey(field)) return false;
            Object have = data.get(field);
            Object want = filter[1];
            if (have instanceof Number && want instanceof Number) {
                if (compare(have, want) != 0) return false;
            } else if (!Objects.equals(have, want)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object p, Object q) {
        if (p == null || q == null) return p == null ? (q == null ? 0 : -1) : 1;
        if (p instanceof Number && q instanceof Number) {
            return Double.compare(((Number) p).doubleValue(), ((Number) q).doubleValue());
        }
        if (p.getClass() == q.getClass() && p instanceof Comparable) {
            return ((Comparable) p).compareTo(q);
        }
        // Mixed types are ordered by class name. Firestore uses a fixed type order: null,
        // booleans, numbers, then strings and others.
        return p.getClass().getName().compareTo(q.getClass().getName());
    }
}
