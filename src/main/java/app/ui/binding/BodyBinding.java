/*
 * Abstract data-binding holder for a layout with a root ConstraintLayout and three TextViews. It
 * exposes them as final fields alongside a DetailGuide view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.alrinex.DetailGuide;

public abstract class BodyBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  /**
   * Left to concrete subclasses, which assign it through the abstract setViewModel.
   */
  public DetailGuide mViewModel;

  public BodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleText, TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable DetailGuide viewModel);
}
