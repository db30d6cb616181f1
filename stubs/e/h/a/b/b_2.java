// Stand-in for FirebaseUI FirestoreArray under its short name.
package e.h.a.b;

import com.firebase.ui.firestore.FirestoreArray;

import e.i.c.v.w;
import e.i.c.v.y;

public class b_2<T> extends FirestoreArray<T> {
    public b_2(y query, w changes, e_2<T> parser) {
        super(query, changes, parser);
    }
}
