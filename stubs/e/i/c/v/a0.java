// Stand-in for Firestore's QuerySnapshot: the documents a query matched, in order.
package e.i.c.v;

import java.util.Iterator;
import java.util.List;

public class a0 implements Iterable<z> {
    private final List<z> documents;

    a0(List<z> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<z> iterator() {
        return documents.iterator();
    }
}
