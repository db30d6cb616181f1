/*
 * Moves the intro pager back one page from the activity's currentPage; the page change listener
 * then updates currentPage and the buttons.
 */
package app.intro;

import android.view.View;

import com.velnoren.essentialword.ui.Intro.IntroActivity;

public class IntroPrevListener implements View.OnClickListener {
    public final IntroActivity activity;

    public IntroPrevListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(activity.currentPage - 1);
    }
}
