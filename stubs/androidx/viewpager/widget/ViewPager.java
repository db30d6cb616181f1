// Stand-in for androidx ViewPager: shows the adapter's current page and tells page listeners when it changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;
    private Object page;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        removePage();
        adapter = newAdapter;
        current = 0;
        if (adapter != null && adapter.getCount() > 0) page = adapter.instantiateItem(this, 0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current && page != null) return;
        removePage();
        current = item;
        // Only the current page exists at a time and the change is instant; androidx also keeps
        // neighbouring pages and reports scroll states, which are never sent here.
        page = adapter.instantiateItem(this, item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrolled(item, 0f, 0);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void removePage() {
        if (adapter != null && page != null) adapter.destroyItem(this, current, page);
        page = null;
    }
}
