// Stand-in for androidx AlertDialog under its short name: the logic is in androidx.appcompat.app.AlertDialog.
package c.b.c;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class e_2 extends AlertDialog {
    public e_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
