/*
 * Abstract base that holds the suggestion list's variables for a subclass to bind: the shown
 * filter item, its click handler, a nullable enabled flag and a fragment manager.
 */
package app.search.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.flexbox.ItemEventHandler;

import filter.FilterItem;

public abstract class SuggestionListBinding extends ViewDataBinding {
    public FilterItem suggestionViewModel;

    public ItemEventHandler<FilterItem> suggestionItems;

    public Boolean enabled;

    public FragmentManager fragmentManager;

    public SuggestionListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
