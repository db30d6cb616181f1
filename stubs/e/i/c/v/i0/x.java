// Stand-in for Firestore's listen options; a holds the flags a caller sets.
package e.i.c.v.i0;

public final class x {
    public static final class a {
        /** include document metadata changes */
        public boolean a;
        /** include query metadata changes */
        public boolean b;
        /** wait for sync when online */
        public boolean c;
    }
}
