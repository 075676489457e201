package ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui3.ImageViewKt;
import navigation.NavigationListener;

/**
 * Binding of the feedback pages' tool bar (layout_feedback_toolbar): slot 1 back, 2 the title (the
 * page's title string, the back icon from the page's theme attribute); back goes to the hosting activity.
 */
public abstract class ToolBarBinding extends ViewDataBinding {
    public final ImageView back;
    public final TextView title;
    @Nullable
    protected NavigationListener mViewModel;
    private long mDirtyFlags = -1L;

    protected ToolBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.back = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        root.setTag(null);
        back.setTag(null);
        title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable NavigationListener viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        NavigationListener vm = mViewModel;
        int titleRes = vm == null ? 0 : vm.getTitle();
        title.setText(titleRes == 0 ? null : getRoot().getContext().getString(titleRes));
        if (vm != null) ImageViewKt.setImageResAttr(back, vm.getThemeResId());
        back.setOnClickListener(v -> {
            if (v.getContext() instanceof Activity) ((Activity) v.getContext()).onBackPressed();
        });
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
