// Stand-in for androidx PagerAdapter: makes, removes, counts and titles the pages of a ViewPager.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike androidx, has no notifyDataSetChanged, and the ViewPager stub never calls
 * isViewFromObject.
 */
public abstract class PagerAdapter {
    /** Number of pages. */
    public abstract int getCount();

    /** Title of a page (null when none). */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Makes the page at position, adds it to container and returns its key. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page made for position. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /** Whether view is the page of the key. */
    public abstract boolean isViewFromObject(View view, Object object);
}
