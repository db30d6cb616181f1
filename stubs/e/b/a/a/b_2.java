// Stand-in for the message-dialog library's button listener: closes the dialog and runs the callback.
package e.b.a.a;

import android.view.View;

public class b_2 implements View.OnClickListener {
    public final a dialog;
    public final e.b.a.a.f.a callback;

    public b_2(a dialog, e.b.a.a.f.a callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.a_4.dismiss();
        if (callback != null) {
            callback.a();
        }
    }
}
