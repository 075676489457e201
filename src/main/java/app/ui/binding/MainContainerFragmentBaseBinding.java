/*
 * Holds the FrameLayout that hosts fragments, plus the view model and FragmentManager variables
 * that a subclass reads to fill it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.welsabex.ixvonex.main.container.MainContainerViewModel;

public abstract class MainContainerFragmentBaseBinding extends ViewDataBinding {

  public final FrameLayout container;

  public MainContainerViewModel viewModel;
  public FragmentManager fragmentManager;

  public MainContainerFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
