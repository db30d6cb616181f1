// Stand-in for FirebaseUI FirestoreRecyclerOptions: the snapshot array and the lifecycle owner an adapter follows.
package com.firebase.ui.firestore;

import androidx.lifecycle.LifecycleOwner;

public class FirestoreRecyclerOptions<T> {
    final FirestoreArray<T> snapshots;
    final LifecycleOwner owner;

    private FirestoreRecyclerOptions(FirestoreArray<T> snapshots, LifecycleOwner owner) {
        this.snapshots = snapshots;
        this.owner = owner;
    }

    /**
     * Only setSnapshotArray is offered; FirebaseUI's builder can also take a query with a model
     * class or a parser.
     */
    public static final class Builder<T> {
        private FirestoreArray<T> snapshots;
        private LifecycleOwner owner;

        public Builder<T> setSnapshotArray(FirestoreArray<T> array) {
            snapshots = array;
            return this;
        }

        public Builder<T> setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            owner = lifecycleOwner;
            return this;
        }

        public FirestoreRecyclerOptions<T> build() {
            if (snapshots == null) throw new IllegalStateException("Must call setSnapshotArray()");
            return new FirestoreRecyclerOptions<>(snapshots, owner);
        }
    }
}
