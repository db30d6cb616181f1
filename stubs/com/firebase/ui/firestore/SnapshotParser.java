// Stand-in for FirebaseUI SnapshotParser: makes the model from a document snapshot.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.DocumentSnapshot;

public interface SnapshotParser<T> {
    T parseSnapshot(DocumentSnapshot snapshot);
}
