package share.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.labeled.LabeledItem;
import app.paging.ItemEventListener;

/**
 * Abstract binding for one share item. It has an icon view plus item, click handler and position
 * values.
 */
public abstract class ShareItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  public LabeledItem mItem;

  public ItemEventListener<LabeledItem> mHandler;

  public int mPosition;

  public ShareItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
