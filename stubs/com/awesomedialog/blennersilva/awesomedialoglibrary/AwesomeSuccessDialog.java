// Stand-in for AwesomeDialog's AwesomeSuccessDialog: a positive button, and a hidden negative one whose colour can be set.
package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

public class AwesomeSuccessDialog extends AwesomeDialogBuilder {
    public final Button positiveButton;
    private final Button negativeButton;

    public AwesomeSuccessDialog(Context context) {
        super(context);
        positiveButton = addButton();
        negativeButton = addButton();
        // Stays hidden, as this stub has no way to show it or set its text or click, unlike the
        // library.
        negativeButton.setVisibility(View.GONE);
        dialogIcon.setBackgroundColor(0xFF4CAF50);
        dialogIcon.setImageResource(android.R.drawable.checkbox_on_background);
    }

    public void setPositiveButtonClick(Closure selectedYes) {
        closeThenRun(positiveButton, selectedYes);
    }

    public void setPositiveButtonText(String text) {
        positiveButton.setText(text);
    }

    public void setPositiveButtonTextColor(int colorRes) {
        positiveButton.setTextColor(color(colorRes));
    }

    public void setPositiveButtonbackgroundColor(int colorRes) {
        positiveButton.setBackgroundColor(color(colorRes));
    }

    public void setNegativeButtonbackgroundColor(int colorRes) {
        negativeButton.setBackgroundColor(color(colorRes));
    }
}
