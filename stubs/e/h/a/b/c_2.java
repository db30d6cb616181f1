// Stand-in for FirebaseUI FirestoreRecyclerOptions under its short name; the third argument is unused (callers pass null).
package e.h.a.b;

import androidx.lifecycle.LifecycleOwner;

import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;

public class c_2<T> extends FirestoreRecyclerOptions<T> {
    public c_2(FirestoreArray<T> snapshots, LifecycleOwner owner, Void unused) {
        super(snapshots, owner);
    }
}
