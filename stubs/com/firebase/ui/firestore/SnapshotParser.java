// Stand-in for FirebaseUI SnapshotParser: the long name over e.h.a.b.e_2.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.DocumentSnapshot;

public interface SnapshotParser<T> extends e.h.a.b.e_2<T> {
    T parseSnapshot(DocumentSnapshot snapshot);

    @Override
    default T a(Object snapshot) {
        return parseSnapshot((DocumentSnapshot) snapshot);
    }
}
