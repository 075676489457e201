/*
 * Abstract binding for three TextViews tied to the layout R.layout.video_detail_player_error, with
 * the view model supplied through the abstract setViewModel. Both static methods bind an already
 * existing root view to that layout instead of inflating a new one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alrinex.ErrorViewModel;

import free.tube.premium.dzapk.R;

import androidx.databinding.DataBindingUtil;

public abstract class TripleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  public ErrorViewModel mViewModel;

  public TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  public abstract void setViewModel(@Nullable ErrorViewModel viewModel);

  @NonNull
  public static TripleTextBinding inflate(@NonNull View root) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflateWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripleTextBinding inflateWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast requires the binding created for this layout to be a TripleTextBinding subclass, or
    // it throws ClassCastException.
    return (TripleTextBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.video_detail_player_error);
  }
}
