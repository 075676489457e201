package listbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.ListFragmentBindingImpl;

/**
 * Binding of fragment_base_list (list module): the list page's binding (refresh layout, list,
 * loading and error includes, bound to a YtbList view model), which the pages that include the
 * layout (the subscribed channels page) take it as.
 */
public class BaseListFragmentBinding extends ListFragmentBindingImpl {

  public BaseListFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
