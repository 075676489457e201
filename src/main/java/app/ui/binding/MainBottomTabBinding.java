package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welsabex.ixvonex.main.bottom_tab.MainBottomTabViewModel;
import com.google.android.flexbox.FlexboxLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds only variables and no views. Subclasses assign the fields.
 */
public abstract class MainBottomTabBinding extends ViewDataBinding {

  public Function1<FlexboxLayout.LayoutParams, Unit> layoutParamsSetter;
  public k1.p_2 lifecycleOwner;
  public int currentTab;
  public MainBottomTabViewModel viewModel;

  public MainBottomTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
