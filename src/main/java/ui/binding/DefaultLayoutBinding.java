/*
 * Abstract binding for the default layout, with no views or variables; the static inflate methods
 * bind an existing view against that layout id instead of inflating a new one.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources2.RawIds;

public abstract class DefaultLayoutBinding extends ViewDataBinding {

  public DefaultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public static DefaultLayoutBinding inflate(View view) {
    return inflate(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static DefaultLayoutBinding inflate(View view, Object bindingComponent) {
    return (DefaultLayoutBinding)ViewDataBinding.bind(bindingComponent, view, RawIds.layout_default);
  }
}
