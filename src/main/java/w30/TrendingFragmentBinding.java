package w30;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

import free.tube.premium.dzapk.R;

/**
 * The binding of fragment_trending (the mapper's class for it): the pull-to-refresh layout and its
 * list; the view model and the child fragment manager are stored, the pages drive the list.
 */
public class TrendingFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final PagerSwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public Object viewModel;
    public FragmentManager fragmentManager;

    public TrendingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TrendingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        refreshLayout = (PagerSwipeRefreshLayout) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            viewModel = variable;
        } else if (variableId == BR.fragmentManager) {
            fragmentManager = (FragmentManager) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
