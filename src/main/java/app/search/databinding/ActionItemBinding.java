/*
 * Abstract base for the action item binding: it holds the shown filter entity, the click handler
 * and a nullable enabled flag, which the subclass turns into view updates and click handling.
 */
package app.search.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;

import search.filter.SearchLittleFilterEntity;

public abstract class ActionItemBinding extends ViewDataBinding {

   public SearchLittleFilterEntity actionViewModel;

    public ItemEventHandler<SearchLittleFilterEntity> actionItems;

    public Boolean enabled;


    public ActionItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
