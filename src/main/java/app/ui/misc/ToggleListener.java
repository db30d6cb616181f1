package app.ui.misc;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Checked sets the night mode on (MODE_NIGHT_YES) and unchecked sets it off (MODE_NIGHT_NO); no other
 * value is sent.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final ToggleListener INSTANCE = new ToggleListener();
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
