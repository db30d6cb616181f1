package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the main screen's views. The constructor takes its arguments in a different order than the
 * fields are declared, so match callers by position.
 */
public final class MainLayoutBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout bottomList;

  public final ViewPager pager;

  public final TextView subtitleText;

  public final TextView titleText;

  public MainLayoutBinding(ConstraintLayout rootLayout, TextView subtitleText,
      TextView titleText, LinearLayout bottomList, ViewPager pager) {
    this.rootLayout = rootLayout;
    this.bottomList = bottomList;
    this.pager = pager;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
