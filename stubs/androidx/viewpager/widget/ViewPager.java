// Stand-in for androidx ViewPager: shows the adapter's current page and tells page listeners when it changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    /** Short-named page listener: a scrolled, c selected, b scroll state. */
    public interface i_2 {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void c(int position);

        void b(int state);
    }

    public interface OnPageChangeListener extends i_2 {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);

        @Override
        default void a(int position, float positionOffset, int positionOffsetPixels) {
            onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        default void c(int position) {
            onPageSelected(position);
        }

        @Override
        default void b(int state) {
            onPageScrollStateChanged(state);
        }
    }

    private final List<i_2> listeners = new ArrayList<>();
    private c.z.a.a adapter;
    private int current;
    private Object page;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(c.z.a.a newAdapter) {
        removePage();
        adapter = newAdapter;
        current = 0;
        if (adapter != null && adapter.b() > 0) page = adapter.d(this, 0);
    }

    public c.z.a.a getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.b() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.b() - 1));
        if (item == current && page != null) return;
        removePage();
        current = item;
        page = adapter.d(this, item);
        for (i_2 listener : new ArrayList<>(listeners)) listener.c(item);
        for (i_2 listener : new ArrayList<>(listeners)) listener.a(item, 0f, 0);
    }

    /** Adds a page listener. */
    public void b(i_2 listener) {
        listeners.add(listener);
    }

    private void removePage() {
        if (adapter != null && page != null) adapter.a(this, current, page);
        page = null;
    }
}
