/*
 * Abstract binding for a text item that holds its root list and backing fields for a click
 * listener and a text value; it declares no setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
  public View.OnClickListener mClickListener;

  public String mText;

  public final LinearLayout layoutRoot;

  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
  }
}
