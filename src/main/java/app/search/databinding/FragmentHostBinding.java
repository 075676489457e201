/*
 * Abstract base that holds the fragment container frame and the variables a subclass turns into a
 * fragment replacement; the variables are public fields that subclasses write directly.
 */
package app.search.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.flexbox.ItemEventHandler;
import app.searchfilter.SearchFilterEntity;

public abstract class FragmentHostBinding extends ViewDataBinding {

    public SearchFilterEntity viewModel;
    public ItemEventHandler<SearchFilterEntity> items;
    public Boolean enabled;
    public FragmentManager fragmentManager;


    public final FrameLayout container;

    public FragmentHostBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
