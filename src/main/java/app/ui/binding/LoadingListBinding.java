/*
 * Immutable holder for a root constraint layout, a ProgressWheel spinner and a recycler view; the
 * constructor takes the progress wheel before the recycler view, the reverse of
 * ProgressListBinding.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;

public final class LoadingListBinding {
  public final RecyclerView recyclerView;

  public final ProgressWheel progressWheel;

  public final ConstraintLayout rootLayout;

  public LoadingListBinding(ConstraintLayout rootLayout,
      ProgressWheel progressWheel, RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.progressWheel = progressWheel;
    this.recyclerView = recyclerView;
  }
}
