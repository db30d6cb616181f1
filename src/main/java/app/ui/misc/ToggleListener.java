package app.ui.misc;

import android.widget.CompoundButton;

import c.b.c.j_2;

/**
 * Checked passes 2 to j_2.z and unchecked passes 1; no other value is sent.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final ToggleListener INSTANCE = new ToggleListener();
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        j_2.z(isChecked ? 2 : 1);
    }
}
