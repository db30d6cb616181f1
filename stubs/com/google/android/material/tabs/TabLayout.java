// Stand-in for Material TabLayout: a row of tabs, kept in step with a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no moving indicator. The selected tab is only marked selected and set in bold, and the
 * strip does not scroll to it, unlike Material's.
 */
public class TabLayout extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);
    }

    public static class Tab {
        private int position;
        TextView view;

        public int getPosition() {
            return position;
        }
    }

    private final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private ViewPager linkedPager;
    private OnTabSelectedListener pagerTabListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    /** Makes one tab per page titled by the adapter, and links tab and page selection. */
    public void setupWithViewPager(ViewPager pager) {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
        selectedListeners.remove(pagerTabListener);
        pagerTabListener = null;
        if (pager == null) return;
        androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // Tabs are read from the adapter only during this call, so later adapter changes neither
        // add nor retitle tabs. Material's TabLayout watches the adapter.
        for (int i = 0; i < count; i++) addTab(i, adapter.getPageTitle(i));
        if (linkedPager != pager) {
            linkedPager = pager;
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (linkedPager == pager && position < tabs.size() && tabs.get(position) != selected) {
                        select(tabs.get(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        if (!tabs.isEmpty()) select(tabs.get(Math.min(pager.getCurrentItem(), tabs.size() - 1)));
        pagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabReselected(Tab tab) {
            }

            @Override
            public void onTabSelected(Tab tab) {
                pager.setCurrentItem(tab.position);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }
        };
        selectedListeners.add(0, pagerTabListener);
    }

    /**
     * This stub has no removeOnTabSelectedListener, so a listener added here stays, unlike
     * Material's.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    private void addTab(int position, CharSequence title) {
        Tab tab = new Tab();
        tab.position = position;
        tab.view = new TextView(getContext());
        tab.view.setText(title);
        tab.view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.view.setPadding(pad, pad, pad, pad);
        tab.view.setOnClickListener(v -> select(tab));
        tabs.add(tab);
        strip.addView(tab.view);
    }

    private void select(Tab tab) {
        if (tab == selected) {
            for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) listener.onTabReselected(tab);
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            old.view.setTypeface(Typeface.DEFAULT);
        }
        tab.view.setSelected(true);
        tab.view.setTypeface(Typeface.DEFAULT_BOLD);
        if (old != null) for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) listener.onTabUnselected(old);
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) listener.onTabSelected(tab);
    }
}
