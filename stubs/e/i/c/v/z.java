// Stand-in for Firestore's QueryDocumentSnapshot: a document of a query result.
package e.i.c.v;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

public class z extends DocumentSnapshot {
    z(k_2 reference, Map<String, Object> data) {
        super(reference, data);
    }
}
