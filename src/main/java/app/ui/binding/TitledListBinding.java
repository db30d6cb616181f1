/*
 * Immutable holder for a root constraint layout, a title text view and a recycler view; the
 * constructor takes the title before the recycler view.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TitledListBinding {
  public final RecyclerView recyclerView;

  public final TextView title;

  public final ConstraintLayout rootLayout;

  public TitledListBinding(ConstraintLayout rootLayout,
      TextView title, RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }
}
