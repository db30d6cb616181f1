// Stand-in for Material BottomSheetDialog: a Dialog whose window sits at the bottom, full width.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * There is no dragging or swipe-to-dismiss here, unlike Material's bottom sheet.
 */
public class BottomSheetDialog extends androidx.appcompat.app.AppCompatDialog {
    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
