// Stand-in for FirebaseUI FirestoreArray: a query's documents, parsed, kept current while someone listens.
package com.firebase.ui.firestore;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.core.EventManager.ListenOptions;
import com.google.firebase.firestore.util.Executors;

public class FirestoreArray<T> {
    private final Query query;
    private final MetadataChanges changes;
    private final SnapshotParser<T> parser;
    private final List<T> items = new ArrayList<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreArray(Query query, MetadataChanges changes, SnapshotParser<T> parser) {
        this.query = query;
        this.changes = changes;
        this.parser = parser;
    }

    /** Starts listening to the query with the first listener. */
    void addListener(Runnable listener) {
        listeners.add(listener);
        if (registration == null) {
            ListenOptions options = new ListenOptions();
            options.includeDocumentMetadataChanges = options.includeQueryMetadataChanges = changes == MetadataChanges.INCLUDE;
            registration = query.addSnapshotListenerInternal(Executors.DIRECT_EXECUTOR, options, null, this::onEvent);
        }
    }

    /** Stops listening and forgets the items when the last listener leaves. */
    void removeListener(Runnable listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && registration != null) {
            registration.remove();
            registration = null;
            items.clear();
        }
    }

    /**
     * Each snapshot replaces the whole list, and listeners only hear that something changed;
     * FirebaseUI's array reports each added, changed, moved or removed document and passes listen
     * errors to its listeners instead of only logging them.
     */
    private void onEvent(QuerySnapshot snapshot, Exception error) {
        if (error != null) {
            Log.w("FirestoreArray", "Listen failed", error);
            return;
        }
        items.clear();
        for (QueryDocumentSnapshot document : snapshot) items.add(parser.parseSnapshot(document));
        for (Runnable listener : new ArrayList<>(listeners)) listener.run();
    }

    int size() {
        return items.size();
    }

    T get(int index) {
        return items.get(index);
    }
}
