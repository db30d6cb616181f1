// Stand-in for androidx PagerAdapter under its short name: b count, c title, d make page, a remove page, e page matches.
package c.z.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a {
    /** Number of pages. */
    public abstract int b();

    /** Title of a page (null when none). */
    public CharSequence c(int position) {
        return null;
    }

    /** Makes the page at position, adds it to container and returns its key. */
    public abstract Object d(ViewGroup container, int position);

    /** Removes the page made for position. */
    public abstract void a(ViewGroup container, int position, Object object);

    /** Whether view is the page of the key. */
    public abstract boolean e(View view, Object object);
}
