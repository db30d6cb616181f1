// Stand-in for the message-dialog library's success dialog.
package e.b.a.a;

import android.content.Context;

public class c_2 extends a {
    public c_2(Context context) {
        super(context);
        icon.setBackgroundColor(0xFF4CAF50);
        icon.setImageResource(android.R.drawable.checkbox_on_background);
    }
}
