// Stand-in for the message-dialog library's warning dialog.
package e.b.a.a;

import android.content.Context;

public class e_2 extends a {
    public e_2(Context context) {
        super(context);
        icon.setBackgroundColor(0xFFFF9800);
        icon.setImageResource(android.R.drawable.ic_dialog_alert);
    }
}
