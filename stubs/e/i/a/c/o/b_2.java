// Stand-in for Material MaterialAlertDialogBuilder (short name): builds and shows an androidx AlertDialog with a custom view.
package e.i.a.c.o;

import android.content.Context;
import android.view.View;

public class b_2 {
    /** The builder's parameters: m is cancelable. */
    public static class Params {
        public boolean m = true;
        public View view;
    }

    public final Params a_4 = new Params();
    public final Context context;
    public final int themeResId;

    public b_2(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    /** setView */
    public b_2 e(View view) {
        a_4.view = view;
        return this;
    }

    /** show: creates the dialog from the parameters and shows it. */
    public androidx.appcompat.app.AlertDialog d() {
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog(context, themeResId);
        dialog.setView(a_4.view);
        dialog.setCancelable(a_4.m);
        dialog.show();
        return dialog;
    }
}
