// Stand-in for androidx AppCompatDialog (short name c.b.c.p): a framework dialog with a theme.
package c.b.c;

import android.app.Dialog;
import android.content.Context;

public class p extends Dialog {
    public p(Context context) {
        super(context);
    }

    public p(Context context, int themeResId) {
        super(context, themeResId);
    }
}
