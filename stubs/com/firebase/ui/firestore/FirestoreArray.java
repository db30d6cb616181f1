// Stand-in for FirebaseUI FirestoreArray: a query's documents, parsed, kept current while someone listens.
package com.firebase.ui.firestore;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import e.i.c.v.a0;
import e.i.c.v.i0.x;
import e.i.c.v.n0.p;
import e.i.c.v.v;
import e.i.c.v.w;
import e.i.c.v.y;
import e.i.c.v.z;

public class FirestoreArray<T> {
    private final y query;
    private final w changes;
    private final e.h.a.b.e_2<T> parser;
    private final List<T> items = new ArrayList<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private v registration;

    public FirestoreArray(y query, w changes, e.h.a.b.e_2<T> parser) {
        this.query = query;
        this.changes = changes;
        this.parser = parser;
    }

    /** Starts listening to the query with the first listener. */
    void addListener(Runnable listener) {
        listeners.add(listener);
        if (registration == null) {
            x.a options = new x.a();
            options.a = options.b = changes == w.INCLUDE;
            registration = query.a(p.b, options, null, this::onEvent);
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

    private void onEvent(a0 snapshot, Exception error) {
        if (error != null) {
            Log.w("FirestoreArray", "Listen failed", error);
            return;
        }
        items.clear();
        for (z document : snapshot) items.add(parser.a(document));
        for (Runnable listener : new ArrayList<>(listeners)) listener.run();
    }

    int size() {
        return items.size();
    }

    T get(int index) {
        return items.get(index);
    }
}
