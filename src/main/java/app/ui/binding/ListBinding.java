/*
 * Immutable holder for a list screen's root constraint layout, its recycler view and a text view
 * named emptyText, each set once by the constructor.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final ConstraintLayout rootLayout;

  public ListBinding(ConstraintLayout rootLayout, RecyclerView recyclerView,
      TextView emptyText) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
