package risk.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.runtime.BindingIds;
import free.tube.premium.dzapk.R;

/** The minimalist page (activity_minimalsit): the holder its browser page is put in, on the page's view model. */
public class ActivityMinimalsitBinding extends ViewDataBinding {
    @NonNull public final FrameLayout fragmentHolder;
    @Nullable private Object mViewModel;

    public ActivityMinimalsitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        fragmentHolder = root.findViewById(R.id.fragment_holder);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewModel != variableId) return false;
        mViewModel = variable;
        return true;
    }

    @Override
    protected void executeBindings() {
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
}
