// Stand-in for the message-dialog library's base dialog: header with icon, title, message and one button.
package e.b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a {
    /** The dialog. */
    public final Dialog a_4;
    /** Root view. */
    public final LinearLayout b;
    public final ImageView icon;
    /** Title. */
    public final TextView d;
    /** Message. */
    public final TextView e;
    /** Positive button. */
    public final Button h;

    public a(Context context) {
        a_4 = new Dialog(context);
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        b.setGravity(Gravity.CENTER_HORIZONTAL);
        icon = new ImageView(context);
        icon.setPadding(0, 32, 0, 32);
        d = new TextView(context);
        d.setTextSize(20);
        d.setGravity(Gravity.CENTER);
        e = new TextView(context);
        e.setGravity(Gravity.CENTER);
        e.setPadding(24, 12, 24, 12);
        h = new Button(context);
        b.addView(icon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        b.addView(d);
        b.addView(e);
        b.addView(h);
        a_4.setContentView(b);
    }

    private int color(int colorRes) {
        return b.getContext().getColor(colorRes);
    }

    /** Header background colour. */
    public void c(int colorRes) {
        icon.setBackgroundColor(color(colorRes));
    }

    /** Header icon and its tint. */
    public void d(int iconRes, int tintColorRes) {
        icon.setImageResource(iconRes);
        icon.setImageTintList(ColorStateList.valueOf(color(tintColorRes)));
    }

    /** Message text. */
    public void e(String message) {
        e.setText(message);
    }

    /** Title text colour. */
    public void h(int colorRes) {
        d.setTextColor(color(colorRes));
    }

    /** Button text. */
    public void i(String text) {
        h.setText(text);
    }

    /** Button text colour. */
    public void j(int colorRes) {
        h.setTextColor(color(colorRes));
    }

    /** Button background colour. */
    public void k(int colorRes) {
        h.setBackgroundColor(color(colorRes));
    }

    /** Shows the dialog. */
    public void g() {
        a_4.show();
    }
}
