package mebinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.me_impl.BR;
import com.ixvonex.module.me_impl.me.MeViewModel;

import free.tube.premium.dzapk.R;

/**
 * Binding of fragment_me, the Me tab: the scroll view, its column, the entry list and the filler
 * below it; the view model is held for the layout.
 */
public class FragmentMeBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final View fillView;
    private MeViewModel mViewModel;

    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        scrollView = (NestedScrollView) root;
        linearLayout = root.findViewById(R.id.me_linear_layout);
        recyclerView = root.findViewById(R.id.me_recycler_view);
        fillView = root.findViewById(R.id.me_fill_view);
        setRootTag(root);
    }

    public void setViewModel(MeViewModel viewModel) {
        mViewModel = viewModel;
    }

    public MeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
