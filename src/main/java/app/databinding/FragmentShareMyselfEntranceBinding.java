package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.module.fission_impl.fans.page.share_entrance.FansShareEntranceViewModel;

import free.tube.premium.dzapk.R;

/**
 * Binding of fragment_share_myself_entrance, as the data-binding compiler makes it: the share view
 * of the home toolbar's share entrance, which the page redraws when the club switch changes.
 */
public class FragmentShareMyselfEntranceBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shareView, 1);
    }

    public final ImageView shareView;
    private FansShareEntranceViewModel mViewModel;

    public FragmentShareMyselfEntranceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentShareMyselfEntranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        shareView = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(FansShareEntranceViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FansShareEntranceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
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
