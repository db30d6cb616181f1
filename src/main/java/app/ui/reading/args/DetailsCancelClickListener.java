/*
 * Click listener that cancels the bottom-sheet dialog passed in. cancel, unlike dismiss, also
 * fires the dialog's cancel listener.
 */
package app.ui.reading.args;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DetailsCancelClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }

    public DetailsCancelClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
