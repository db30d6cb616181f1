/*
 * Immutable holder for a root constraint layout, a recycler view and a ProgressWheel spinner; its
 * constructor takes the recycler view before the progress wheel, unlike LoadingListBinding.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;

public final class ProgressListBinding {
  public final RecyclerView recyclerView;

  public final ProgressWheel progressWheel;

  public final ConstraintLayout rootLayout;

  public ProgressListBinding(ConstraintLayout rootLayout,
      RecyclerView recyclerView, ProgressWheel progressWheel) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.progressWheel = progressWheel;
  }
}
