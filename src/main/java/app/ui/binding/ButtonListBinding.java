/*
 * Immutable holder for the views of a layout with a root constraint layout, an add button and a
 * recycler view, set once by the constructor so callers can reach each view directly.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ButtonListBinding {
  public final MaterialButton addButton;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public ButtonListBinding(ConstraintLayout rootLayout,
      MaterialButton addButton, RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }
}
