/*
 * Base binding for a layout built around one RecyclerView: it exposes that view and a settings
 * view model field for subclasses to fill and bind.
 */
package app.settings.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.settings_impl.AbstractSettingsViewModel;

public abstract class AbstractListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Subclass setViewModel writes this before requesting a rebind; it may be null.
   */
  public AbstractSettingsViewModel viewModel;
  public AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
