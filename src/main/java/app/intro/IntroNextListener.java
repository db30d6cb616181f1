/*
 * Drives the intro's next button. When its label reads "Start", it opens MainActivity, records in
 * shared preferences that the intro was seen, and finishes the intro. Otherwise it moves the pager
 * forward one page and, on reaching the last page, changes the label to "Start" and hides the dots
 * and the back button.
 */
package app.intro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.ui.Intro.IntroActivity;

public class IntroNextListener implements View.OnClickListener {
    public final IntroActivity activity;

    public IntroNextListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The branch depends on the exact visible label "Start", which is set here and in
        // IntroPageChangeListener.
        if (activity.nextButton.getText().equals("Start")) {
            final Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            activity.startActivity(intent);
            SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = preferences.edit();
            prefsEditor.putBoolean("isIntroOpnend", true);
            // commit writes synchronously, so the flag is stored before the intro activity
            // finishes.
            prefsEditor.commit();
            activity.finish();

        } else {
            activity.currentPage = activity.viewPager.getCurrentItem();
            // For example, with 5 dots and page 3 showing, currentPage becomes 4, which equals
            // dots.length - 1, so the last-page controls are applied below.
            if (activity.currentPage < activity.dots.length) {
                activity.currentPage += 1;
                activity.viewPager.setCurrentItem(activity.currentPage);
            }
            if (activity.currentPage == activity.dots.length - 1) {
                activity.nextButton.setText("Start");
                activity.dotsLayout.setVisibility(View.INVISIBLE);
                activity.backButton.setVisibility(View.INVISIBLE);

                activity.nextButton.setText("Start");
            }
        }
    }
}
