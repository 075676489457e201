/*
 * Abstract data binding base that holds three public variables a layout binds against: a selected
 * flag, the selected CaptionEntity and an ItemEventHandler of caption entities.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.playeroptions.CaptionEntity;
import app.flexbox.ItemEventHandler;

public abstract class AbstractSelectionBinding extends ViewDataBinding {
  public Boolean selected;

  public CaptionEntity selectedItem;

  public ItemEventHandler<CaptionEntity> itemList;

  public AbstractSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
