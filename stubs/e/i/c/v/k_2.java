// Stand-in for Firestore's DocumentReference: get (a), update (b) and, for tests, set.
package e.i.c.v;

import java.util.Map;

import e.i.a.b.k.i_2;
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
    public e.i.a.b.k.a0<l> a() {
        i_2<l> source = new i_2<>();
        Exception error = com.google.firebase.firestore.FirebaseFirestore.readError;
        if (error != null) source.a(error);
        else source.b(new com.google.firebase.firestore.DocumentSnapshot(this, store.read(collection, id)));
        return source.a_4;
    }

    /** Updates fields of the existing document; fails when there is none. */
    public e.i.a.b.k.a0<Void> b(Map<String, Object> fields) {
        i_2<Void> source = new i_2<>();
        if (store.write(collection, id, fields, true)) source.b(null);
        else source.a(new Exception("NOT_FOUND: No document to update: " + collection + "/" + id));
        return source.a_4;
    }

    /** Writes the whole document (test API: how documents with a known id get in). */
    public e.i.a.b.k.a0<Void> set(Map<String, Object> fields) {
        store.write(collection, id, fields, false);
        i_2<Void> source = new i_2<>();
        source.b(null);
        return source.a_4;
    }
}
