/*
 * Base binding for a list row. It holds the row's OptionsEntity, its position and the listener
 * that receives the row's item events.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.paging.ItemEventListener;
import app.settings.options.OptionsEntity;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public int position;

    public ItemEventListener<OptionsEntity> callback;

    public OptionsEntity item;

    public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
