/*
 * Abstract binding with no view fields, only a click listener that the subclass stores through
 * setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemClickBinding extends ViewDataBinding {
  public View.OnClickListener mClickListener;

  public ItemClickBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
