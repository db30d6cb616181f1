// Stand-in for Firestore's Query under its short name: where-equal (f), order-by (b), one-shot get (d), listen (a).
package e.i.c.v;

import android.app.Activity;

import com.google.firebase.firestore.EventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import e.i.c.v.i0.x;

public abstract class y {
    /** Sort direction. */
    public enum a { ASCENDING, DESCENDING }

    protected final o store;
    protected final String collection;
    private final List<Object[]> filters;
    private final List<Object[]> orders;

    protected y(o store, String collection, List<Object[]> filters, List<Object[]> orders) {
        this.store = store;
        this.collection = collection;
        this.filters = filters;
        this.orders = orders;
    }

    /** Makes a query of the same collection with these filters and orders. */
    protected abstract y with(List<Object[]> filters, List<Object[]> orders);

    /** The document with this id in the query's collection. */
    protected k_2 document(String id) {
        return new k_2(store, collection, id);
    }

    /** Documents whose field equals value. */
    public y f(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, value});
        return with(more, orders);
    }

    /** Ordered by field; documents without it are left out. */
    public y b(String field, a direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return with(filters, more);
    }

    /** Reads the matching documents once. */
    public Task<e.i.c.v.a0> d() {
        TaskCompletionSource<e.i.c.v.a0> source = new TaskCompletionSource<>();
        Exception error = com.google.firebase.firestore.FirebaseFirestore.readError;
        if (error != null) source.setException(error);
        else source.setResult(run());
        return source.getTask();
    }

    /** Listens to the matching documents: a snapshot now (on the main thread) and after each change. */
    public v a(Executor executor, x.a options, Activity activity, EventListener<e.i.c.v.a0> listener) {
        return store.listen(this, executor, listener);
    }

    e.i.c.v.a0 run() {
        List<z> docs = new ArrayList<>();
        for (z doc : store.documents(collection)) {
            if (matches(((l) doc).data)) docs.add(doc);
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            String field = (String) orders.get(i)[0];
            boolean desc = orders.get(i)[1] == a.DESCENDING;
            docs.removeIf(doc -> !((l) doc).data.containsKey(field));
            docs.sort((p, q) -> {
                int c = compare(((l) p).data.get(field), ((l) q).data.get(field));
                return desc ? -c : c;
            });
        }
        return new e.i.c.v.a0(Collections.unmodifiableList(docs));
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            String field = (String) filter[0];
            if (!data.containsKey(field)) return false;
            Object have = data.get(field);
            Object want = filter[1];
            if (have instanceof Number && want instanceof Number) {
                if (compare(have, want) != 0) return false;
            } else if (!Objects.equals(have, want)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object p, Object q) {
        if (p == null || q == null) return p == null ? (q == null ? 0 : -1) : 1;
        if (p instanceof Number && q instanceof Number) {
            return Double.compare(((Number) p).doubleValue(), ((Number) q).doubleValue());
        }
        if (p.getClass() == q.getClass() && p instanceof Comparable) {
            return ((Comparable) p).compareTo(q);
        }
        return p.getClass().getName().compareTo(q.getClass().getName());
    }
}
