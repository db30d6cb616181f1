// Stand-in for Firebase DocumentSnapshot: the long names over the short-named e.i.c.v.l.
package com.google.firebase.firestore;

import java.util.Map;

import e.i.c.v.k_2;

public class DocumentSnapshot extends e.i.c.v.l {
    public DocumentSnapshot(k_2 reference, Map<String, Object> data) {
        super(reference, data);
    }

    public <T> T toObject(Class<T> type) {
        return d(type);
    }
}
