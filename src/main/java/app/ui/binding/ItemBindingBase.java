/*
 * Abstract base for an item row's data: an OptionsTimerEntity, its click handler and a selected
 * flag, which subclass setters fill in.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;
import app.playeroptions.OptionsTimerEntity;

public abstract class ItemBindingBase extends ViewDataBinding {
    public OptionsTimerEntity item;
    public ItemEventHandler<OptionsTimerEntity> itemClickHandler;
    public Boolean selected;

    public ItemBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
