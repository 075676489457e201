/*
 * Abstract base for a binding over a layout that holds one RecyclerView. The constructor passes
 * component, root and observed-field count to ViewDataBinding and keeps the list view, and
 * viewModel stays null until it is assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.fission_impl.club.ClubViewModel;

public abstract class ClubBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ClubViewModel viewModel;

    public ClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
