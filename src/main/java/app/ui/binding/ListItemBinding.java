/*
 * Base for a row binding with three variables, an ItemEventHandler callback, an OptionsTimerEntity
 * item and a selected flag, and no view references of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;
import app.playeroptions.OptionsTimerEntity;

public abstract class ListItemBinding extends ViewDataBinding {
    public ItemEventHandler<OptionsTimerEntity> callback;
    public OptionsTimerEntity item;
    public Boolean selected;

    public ListItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
