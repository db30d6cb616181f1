// Stand-in for Material Snackbar: a message text (id snackbar_text) with an optional action button.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnoren.essentialword.R;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    private final TextView text;
    private final Button action;

    private Snackbar(ViewGroup parent, CharSequence message, int duration) {
        super(parent);
        text = new TextView(parent.getContext());
        text.setId(R.id.snackbar_text);
        text.setTextColor(0xFFFFFFFF);
        text.setText(message);
        action = new Button(parent.getContext());
        action.setVisibility(View.GONE);
        view.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        view.addView(action);
        setDuration(duration);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    /** The button runs the listener, then dismisses the bar (event 1, action). */
    public Snackbar setAction(CharSequence label, View.OnClickListener listener) {
        // A null listener throws when the button is clicked. Material's Snackbar hides the action
        // in that case.
        action.setText(label);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dispatchDismiss(1);
        });
        return this;
    }
}
