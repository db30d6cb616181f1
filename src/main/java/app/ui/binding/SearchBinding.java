/*
 * Immutable holder for a search screen's views: root layout, icon, empty-state text, title text,
 * result recycler view and a material auto-complete input. The constructor's six arguments map
 * one-to-one, in the same order, onto the six fields, so every view passed in is kept.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class SearchBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView icon;

  public final TextView emptyText;

  public final TextView titleText;

  public final RecyclerView resultList;

  public final MaterialAutoCompleteTextView searchInput;

  public SearchBinding(ConstraintLayout rootLayout, ImageView icon,
      TextView emptyText, TextView titleText, RecyclerView resultList,
      MaterialAutoCompleteTextView searchInput) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.resultList = resultList;
    this.searchInput = searchInput;
  }
}
