// Stand-in for androidx AlertDialog: a dialog showing a title, a message or a view, and buttons.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds its whole layout once, in onCreate, from plain TextViews and Buttons in a vertical
 * LinearLayout, so the alert dialog theme and layout of androidx play no part in this stub.
 */
public class AlertDialog extends AppCompatDialog {
    private CharSequence title;
    private CharSequence message;
    private View view;
    private final CharSequence[] buttonTexts = new CharSequence[2];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[2];

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        super.setTitle(title);
    }

    /**
     * A message set after the dialog has been created is not shown in this stub, whereas androidx
     * updates the message view in place.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /** which: DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        // Only BUTTON_POSITIVE (-1, slot 0) and BUTTON_NEGATIVE (-2, slot 1) fit the two slots;
        // BUTTON_NEUTRAL (-3) gives slot 2 and throws ArrayIndexOutOfBoundsException here, unlike
        // androidx, which shows a neutral button.
        buttonTexts[-1 - which] = text;
        buttonListeners[-1 - which] = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(20);
            titleView.setPadding(pad, pad, pad, 0);
            root.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setPadding(pad, pad, pad, 0);
            root.addView(messageView);
        }
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            root.addView(view);
        }
        LinearLayout buttons = new LinearLayout(context);
        for (int i = 1; i >= 0; i--) {
            if (buttonTexts[i] != null) {
                DialogInterface.OnClickListener listener = buttonListeners[i];
                int which = -1 - i;
                Button button = new Button(context);
                button.setText(buttonTexts[i]);
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(this, which);
                    }
                    dismiss();
                });
                buttons.addView(button);
            }
        }
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }
        setContentView(root);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private CharSequence title;
        private CharSequence message;
        private boolean cancelable = true;
        private View view;
        private final CharSequence[] texts = new CharSequence[2];
        private final DialogInterface.OnClickListener[] listeners = new DialogInterface.OnClickListener[2];

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            texts[0] = text;
            listeners[0] = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            texts[1] = text;
            listeners[1] = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            if (title != null) {
                dialog.setTitle(title);
            }
            dialog.setMessage(message);
            dialog.setView(view);
            dialog.setCancelable(cancelable);
            for (int i = 0; i < 2; i++) {
                dialog.setButton(-1 - i, texts[i], listeners[i]);
            }
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
