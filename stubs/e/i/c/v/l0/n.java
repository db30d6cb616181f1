// Stand-in for Firestore's resource path: o() is its last segment (a document's id).
package e.i.c.v.l0;

public final class n {
    private final String[] segments;

    public n(String... segments) {
        this.segments = segments;
    }

    public String o() {
        return segments[segments.length - 1];
    }
}
