// Stand-in for androidx AppCompatDialog: a framework dialog with a theme.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
