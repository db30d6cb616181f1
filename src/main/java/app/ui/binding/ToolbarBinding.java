/*
 * Keeps only the Toolbar; the coordinator layout root passed to the constructor is not retained.
 */
package app.ui.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ToolbarBinding {
  public final Toolbar toolbar;

  public ToolbarBinding(CoordinatorLayout rootView, Toolbar toolbar) {
    this.toolbar = toolbar;
  }
}
