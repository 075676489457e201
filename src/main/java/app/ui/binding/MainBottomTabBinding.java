/*
 * Carries the bottom-tab binding's variables (a layout-params callback, a lifecycle owner, a tab
 * position and a view model) with no view fields, leaving all mapping and binding to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welsabex.ixvonex.main.bottom_tab.MainBottomTabViewModel;
import com.google.android.flexbox.FlexboxLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class MainBottomTabBinding extends ViewDataBinding {

  public Function1<FlexboxLayout.LayoutParams, Unit> mLayoutListener;
  public androidx.lifecycle.LifecycleOwner mListener;
  public int mTabPosition;
  public MainBottomTabViewModel mViewModel;

  public MainBottomTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
