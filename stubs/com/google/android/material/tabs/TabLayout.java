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

public class TabLayout extends HorizontalScrollView {
    /** Tab listener: a reselected, b selected, c unselected. */
    public interface d_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }

    /** A tab; d is its position. */
    public static class g_2 {
        public int d;
        TextView view;
    }

    /** Tab listeners. */
    public final ArrayList<d_2> V = new ArrayList<>();

    private final LinearLayout strip;
    private final List<g_2> tabs = new ArrayList<>();
    private g_2 selected;
    private ViewPager linkedPager;
    private d_2 pagerTabListener;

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
        V.remove(pagerTabListener);
        pagerTabListener = null;
        if (pager == null) return;
        androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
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
        pagerTabListener = new d_2() {
            @Override
            public void a(g_2 tab) {
            }

            @Override
            public void b(g_2 tab) {
                pager.setCurrentItem(tab.d);
            }

            @Override
            public void c(g_2 tab) {
            }
        };
        V.add(0, pagerTabListener);
    }

    private void addTab(int position, CharSequence title) {
        g_2 tab = new g_2();
        tab.d = position;
        tab.view = new TextView(getContext());
        tab.view.setText(title);
        tab.view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.view.setPadding(pad, pad, pad, pad);
        tab.view.setOnClickListener(v -> select(tab));
        tabs.add(tab);
        strip.addView(tab.view);
    }

    private void select(g_2 tab) {
        if (tab == selected) {
            for (d_2 listener : new ArrayList<>(V)) listener.a(tab);
            return;
        }
        g_2 old = selected;
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            old.view.setTypeface(Typeface.DEFAULT);
        }
        tab.view.setSelected(true);
        tab.view.setTypeface(Typeface.DEFAULT_BOLD);
        if (old != null) for (d_2 listener : new ArrayList<>(V)) listener.c(old);
        for (d_2 listener : new ArrayList<>(V)) listener.b(tab);
    }
}
