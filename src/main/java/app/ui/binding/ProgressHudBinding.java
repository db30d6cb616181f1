/*
 * Keeps the root layout, the left and right material buttons and a ProgressWheel. The constructor
 * also receives payHint, operatorLogo, priceText and payTitle but stores none of them, so only
 * these four views can be reached through the binding.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ProgressHudBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialButton leftButton;

  public final MaterialButton rightButton;

  public final ProgressWheel progressWheel;

  public ProgressHudBinding(ConstraintLayout rootLayout,
      TextView payHint, MaterialButton leftButton,
      ImageView operatorLogo, MaterialButton rightButton,
      TextView priceText, ProgressWheel progressWheel,
      TextView payTitle) {
    this.rootLayout = rootLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.progressWheel = progressWheel;
  }
}
