package progressbinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.webview.WebViewBinding;
import webview.WebProgressHost;

/**
 * Binding of layout_progress_webview: slot 1 the progress bar (shown below 100, at the page's
 * progress), slot 2 the included web view, given the page as its callbacks and the owner as its
 * lifecycle.
 */
public class ProgressWebviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    static {
        sIncludes.setIncludes(0, new String[]{"layout_webview"}, new int[]{2},
            new int[]{com.ixvonex.module.webview_frame.R.layout.layout_webview});
    }

    public final ProgressBar progressBar;
    public final WebViewBinding webView;
    @Nullable
    private WebProgressHost mViewModel;
    @Nullable
    private LifecycleOwner mOwner;
    private long mDirtyFlags = -1L;

    public ProgressWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ProgressWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.progressBar = (ProgressBar) bindings[1];
        this.webView = (WebViewBinding) bindings[2];
        setContainedBinding(this.webView);
        root.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable WebProgressHost viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setOwner(@Nullable LifecycleOwner owner) {
        this.mOwner = owner;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        webView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebProgressHost vm = mViewModel;
        MutableLiveData<Float> progress = vm == null ? null : vm.getProgress();
        updateLiveDataRegistration(0, progress);
        Float value = progress == null ? null : progress.getValue();
        int percent = value == null ? 0 : value.intValue();
        progressBar.setProgress(percent);
        progressBar.setVisibility(percent < 100 ? View.VISIBLE : View.GONE);
        if ((dirtyFlags & 0x6L) != 0) {
            webView.setData(vm);
            webView.setClient(mOwner);
        }
        ViewDataBinding.executeBindingsOn(webView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        webView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return webView.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
