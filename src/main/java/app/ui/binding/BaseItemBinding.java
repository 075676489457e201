/*
 * Abstract base for one list row bound to a CaptionEntity, holding the item, its click handler and
 * a visibility flag for subclass setters to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;
import app.playeroptions.CaptionEntity;

public abstract class BaseItemBinding extends ViewDataBinding {
  public CaptionEntity mItem;

  public ItemEventHandler<CaptionEntity> mCallback;

  public Boolean mVisible;

  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
