// Stand-in for AwesomeDialog's AwesomeWarningDialog: one button.
package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.content.Context;
import android.widget.Button;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

public class AwesomeWarningDialog extends AwesomeDialogBuilder {
    public final Button btDialogOk;

    public AwesomeWarningDialog(Context context) {
        super(context);
        btDialogOk = addButton();
        dialogIcon.setBackgroundColor(0xFFFF9800);
        dialogIcon.setImageResource(android.R.drawable.ic_dialog_alert);
    }

    public void setWarningButtonClick(Closure selectedOk) {
        closeThenRun(btDialogOk, selectedOk);
    }

    public void setButtonBackgroundColor(int colorRes) {
        btDialogOk.setBackgroundColor(color(colorRes));
    }
}
