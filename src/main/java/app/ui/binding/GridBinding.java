/*
 * Holder for a grid screen's root layout and grid layout; the constructor also accepts a banner
 * image, two views and a divider but keeps no reference to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GridBinding {
  public final GridLayout gridLayout;

  public final ConstraintLayout rootLayout;

  public GridBinding(ConstraintLayout rootLayout, ImageView bannerImage,
      View flutterOne, View flutterTow, GridLayout gridLayout,
      View divider) {
    this.rootLayout = rootLayout;
    this.gridLayout = gridLayout;
  }
}
