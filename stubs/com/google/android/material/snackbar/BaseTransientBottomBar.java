// Stand-in for Material BaseTransientBottomBar: a bar view added at the bottom of a parent, shown for a duration.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    public static final int ANIMATION_MODE_SLIDE = 0;
    public static final int ANIMATION_MODE_FADE = 1;

    /** The bar's own view; the text and action sit inside it. */
    public static class SnackbarBaseLayout extends LinearLayout {
        public int animationMode;

        public SnackbarBaseLayout(Context context) {
            super(context);
        }

        public void setAnimationMode(int mode) {
            animationMode = mode;
        }
    }

    public final ViewGroup parent;
    /** The bar's view (getView). */
    public final SnackbarBaseLayout f;
    /** Duration: LENGTH_* or milliseconds (setDuration). */
    public int h;
    private final Runnable timeout = () -> b(2);

    protected BaseTransientBottomBar(ViewGroup parent) {
        this.parent = parent;
        f = new SnackbarBaseLayout(parent.getContext());
        f.setBackgroundColor(0xFF323232);
        f.setGravity(Gravity.CENTER_VERTICAL);
        f.setPadding(24, 12, 24, 12);
    }

    /** Material's parent search: a CoordinatorLayout, else the content frame, else the last FrameLayout seen. */
    protected static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view.getClass().getSimpleName().equals("CoordinatorLayout")) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            Object p = view.getParent();
            view = p instanceof View ? (View) p : null;
        }
        return fallback;
    }

    @SuppressWarnings("unchecked")
    public B setDuration(int duration) {
        h = duration;
        return (B) this;
    }

    public View getView() {
        return f;
    }

    @SuppressWarnings("unchecked")
    public B setAnimationMode(int mode) {
        f.setAnimationMode(mode);
        return (B) this;
    }

    public boolean isShown() {
        return f.getParent() != null;
    }

    public void show() {
        l();
    }

    /** show: adds the view at the bottom of the parent and schedules the timeout. */
    public void l() {
        if (f.getParent() == null) {
            if (parent instanceof FrameLayout) {
                parent.addView(f, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            } else {
                parent.addView(f, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        f.removeCallbacks(timeout);
        int ms = h == LENGTH_LONG ? 2750 : h == LENGTH_SHORT ? 1500 : h;
        if (h != LENGTH_INDEFINITE) {
            f.postDelayed(timeout, ms);
        }
    }

    public void dismiss() {
        b(3);
    }

    /** dispatchDismiss(event): removes the view from its parent. */
    public void b(int event) {
        f.removeCallbacks(timeout);
        if (f.getParent() != null) {
            ((ViewGroup) f.getParent()).removeView(f);
        }
    }
}
