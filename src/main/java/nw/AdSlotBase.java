package nw;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.me_impl.BR;

import me.ViewCallbacks;

/**
 * The me_impl mapper's binding of layout_me_bottom (the Me screen's bottom line): the version line is
 * the view model's title, Terms of Service runs its onViewAttached and Privacy Policy its
 * onViewDetached.
 */
public class AdSlotBase extends ViewDataBinding {
    public final TextView version;
    public final TextView terms;
    public final TextView privacy;
    private ViewCallbacks mViewModel;
    private boolean mDirty = true;

    public AdSlotBase(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AdSlotBase(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        version = (TextView) bindings[1];
        terms = (TextView) bindings[2];
        privacy = (TextView) bindings[3];
        root.setTag(null);
        version.setTag(null);
        terms.setTag(null);
        privacy.setTag(null);
        setRootTag(root);
        terms.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onViewAttached(v); });
        privacy.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onViewDetached(v); });
    }

    public void setViewModel(ViewCallbacks viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ViewCallbacks) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        version.setText(mViewModel == null ? null : mViewModel.getTitle());
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
