// Stand-in for Material NavigationView: a vertical list of its menu's items (app:menu or inflateMenu), each a clickable row.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Rows sit in a LinearLayout that does not scroll, so a long menu is clipped. Material's
 * NavigationView scrolls its list.
 */
public class NavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final LinearLayout rows;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows);
        // Only app:menu is read here. Attributes such as app:headerLayout are ignored, unlike
        // Material's.
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // children from the layout (a header) come before the menu rows
        removeView(rows);
        addView(rows);
    }

    public Menu getMenu() {
        return menu;
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        // Rows are rebuilt only here, so later changes made through getMenu() do not show.
        // Material's view updates its list when the menu changes.
        rows.removeAllViews();
        addRows(menu);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void addRows(Menu items) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            // icons are drawn 24dp square, whatever their own size
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon.setBounds(0, 0, pad * 3 / 2, pad * 3 / 2);
            }
            title.setCompoundDrawablesRelative(icon, null, null, null);
            title.setCompoundDrawablePadding(pad);
            row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View action = item.getActionView();
            if (action != null) {
                if (action.getParent() instanceof ViewGroup) {
                    ((ViewGroup) action.getParent()).removeView(action);
                }
                row.addView(action);
            }
            rows.addView(row);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu());
            } else {
                row.setOnClickListener(v -> {
                    if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
                        // The row is not highlighted when its item is checked, unlike Material's.
                        item.setChecked(true);
                    }
                });
            }
        }
    }
}
