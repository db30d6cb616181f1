/*
 * Immutable holder for a paged layout's views: the root layout, a ViewPager, a linear layout and
 * two text views for back and next. The constructor order (root, back, next, linear layout, pager)
 * differs from the field order, so arguments must follow the parameter list.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public final class MainLayoutBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout mlotlayout;

  public final ViewPager slideViewPager;

  public final TextView btnBack;

  public final TextView btnNext;

  public MainLayoutBinding(ConstraintLayout rootLayout, TextView btnBack,
      TextView btnNext, LinearLayout mlotlayout, ViewPager slideViewPager) {
    this.rootLayout = rootLayout;
    this.mlotlayout = mlotlayout;
    this.slideViewPager = slideViewPager;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
  }
}
