/*
 * Keeps the intro controls in step with the pager. On each page selection it redraws the dots,
 * stores the page in the activity's currentPage, and sets button labels and visibility for the
 * first page, the last page or a middle page. Scroll callbacks are ignored.
 */
package app.intro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velnoren.essentialword.ui.Intro.IntroActivity;

public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroActivity activity;

    public IntroPageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.addDots(position);
        // Updating currentPage here lets the next and back listeners start from the page actually
        // shown, including after a swipe.
        activity.currentPage = position;
        if (position == 0) {
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.backButton.setVisibility(View.INVISIBLE);
            activity.backButton.setVisibility(View.INVISIBLE);
            activity.nextButton.setText("Next");
            activity.backButton.setText("");
        } else if (position == activity.dots.length - 1) {
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.backButton.setVisibility(View.INVISIBLE);
            // This VISIBLE overrides the INVISIBLE on the line above, so the back button shows
            // "Later" on the last page.
            activity.backButton.setVisibility(View.VISIBLE);
            activity.nextButton.setText("Start");
            activity.backButton.setText("Later");

        } else {
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.backButton.setVisibility(View.INVISIBLE);
            activity.nextButton.setText("Next");
            activity.backButton.setText("Later");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
