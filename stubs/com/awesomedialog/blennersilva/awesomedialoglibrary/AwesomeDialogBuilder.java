// Stand-in for AwesomeDialog's AwesomeDialogBuilder: header with icon, title and message; each dialog adds its buttons.
package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * The setters here return nothing, where the library's builder returns itself for chaining, and
 * there is no setTitle, so tvTitle stays empty unless set directly.
 */
public abstract class AwesomeDialogBuilder {
    public final Dialog dialog;
    /** Root view. */
    public final LinearLayout dialogView;
    public final ImageView dialogIcon;
    public final TextView tvTitle;
    public final TextView tvMessage;

    public AwesomeDialogBuilder(Context context) {
        dialog = new Dialog(context);
        dialogView = new LinearLayout(context);
        dialogView.setOrientation(LinearLayout.VERTICAL);
        dialogView.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogIcon = new ImageView(context);
        dialogIcon.setPadding(0, 32, 0, 32);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(20);
        tvTitle.setGravity(Gravity.CENTER);
        tvMessage = new TextView(context);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(24, 12, 24, 12);
        dialogView.addView(dialogIcon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogView.addView(tvTitle);
        dialogView.addView(tvMessage);
        dialog.setContentView(dialogView);
    }

    /** A button below the message. */
    protected Button addButton() {
        Button button = new Button(dialogView.getContext());
        dialogView.addView(button);
        return button;
    }

    /** A click on the button closes the dialog, then runs the closure. */
    protected void closeThenRun(Button button, Closure closure) {
        button.setOnClickListener(v -> {
            hide();
            if (closure != null) {
                closure.exec();
            }
        });
    }

    protected int color(int colorRes) {
        return dialogView.getContext().getColor(colorRes);
    }

    /** Header background colour. */
    public void setColoredCircle(int colorRes) {
        // Fills the whole header strip, where the library colours a circle behind the icon.
        dialogIcon.setBackgroundColor(color(colorRes));
    }

    /** Header icon and its tint. */
    public void setDialogIconAndColor(int iconRes, int iconColorRes) {
        dialogIcon.setImageResource(iconRes);
        dialogIcon.setImageTintList(ColorStateList.valueOf(color(iconColorRes)));
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }

    public Dialog hide() {
        dialog.dismiss();
        return dialog;
    }
}
