/*
 * Base binding for the debug layout with no views of its own. Its static helpers bind an existing
 * root view to that layout and cast the result to this type.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import settings3.ItemLayout;

public abstract class AbstractDebugBinding extends ViewDataBinding {
  public AbstractDebugBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AbstractDebugBinding inflate(View root) {
    return inflate(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller's binding component goes straight to bind, and the cast requires the binding made
   * for ItemLayout.debug to extend this class.
   */
  @Deprecated
  public static AbstractDebugBinding inflate(View root, Object bindingComponent) {
    return (AbstractDebugBinding)bind(bindingComponent, root, ItemLayout.debug);
  }
}
