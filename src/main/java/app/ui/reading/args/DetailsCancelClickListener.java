package app.ui.reading.args;

import android.view.View;

import e.i.a.c.h.d_2;

/**
 * Cancels the dialog it was given when the clicked view is tapped.
 */
public final class DetailsCancelClickListener implements View.OnClickListener {
    public final d_2 moreReadingsDialog;

    @Override
    public final void onClick(View view) {
        moreReadingsDialog.cancel();
    }

    public DetailsCancelClickListener(d_2 moreReadingsDialog) {
        this.moreReadingsDialog = moreReadingsDialog;
    }
}
