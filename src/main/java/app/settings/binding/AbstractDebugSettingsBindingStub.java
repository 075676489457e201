/*
 * Base binding for the debug settings stub layout, which has no views of its own. Its static
 * helpers bind an existing root view to ItemLayout.debugSettings and cast the result to this type.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import settings3.ItemLayout;

public abstract class AbstractDebugSettingsBindingStub extends ViewDataBinding {
  public AbstractDebugSettingsBindingStub(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AbstractDebugSettingsBindingStub inflate(View root) {
    return inflate(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component is passed straight to bind, and the cast requires the binding made for
   * that layout id to extend this class.
   */
  @Deprecated
  public static AbstractDebugSettingsBindingStub inflate(View root, Object bindingComponent) {
    return (AbstractDebugSettingsBindingStub)bind(bindingComponent, root, ItemLayout.debugSettings);
  }
}
