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
        /**
         * The mode is only stored here. The bar appears and leaves with no slide or fade, unlike
         * Material's.
         */
        public int animationMode;

        public SnackbarBaseLayout(Context context) {
            super(context);
        }

        public void setAnimationMode(int mode) {
            animationMode = mode;
        }
    }

    private final ViewGroup parent;
    /** The bar's view. */
    protected final SnackbarBaseLayout view;
    /** Duration: LENGTH_* or milliseconds. */
    private int duration;
    /**
     * The event number passed to dispatchDismiss reaches no callbacks in this stub. Material's bar
     * reports it to the callbacks added to it.
     */
    private final Runnable timeout = () -> dispatchDismiss(2);

    protected BaseTransientBottomBar(ViewGroup parent) {
        this.parent = parent;
        view = new SnackbarBaseLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(24, 12, 24, 12);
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
        this.duration = duration;
        return (B) this;
    }

    public View getView() {
        return view;
    }

    @SuppressWarnings("unchecked")
    public B setAnimationMode(int mode) {
        view.setAnimationMode(mode);
        return (B) this;
    }

    /** Adds the view at the bottom of the parent and schedules the timeout. */
    public void show() {
        // The bar shows at once and is not queued, so several bars can be on screen together.
        // Material's manager shows one at a time.
        if (view.getParent() == null) {
            if (parent instanceof FrameLayout) {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            } else {
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        view.removeCallbacks(timeout);
        int ms = duration == LENGTH_LONG ? 2750 : duration == LENGTH_SHORT ? 1500 : duration;
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(timeout, ms);
        }
    }

    public void dismiss() {
        dispatchDismiss(3);
    }

    /** Removes the view from its parent. */
    protected void dispatchDismiss(int event) {
        view.removeCallbacks(timeout);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
