/*
 * Binds the help page: a root LinearLayout with an ImageView and an included progress web view.
 * setViewModel and setOwner set dirty bits 0x1 and 0x2 and request a rebind; executeBindings maps
 * those bits onto the image resource, the web view include's view model and its owner. A click on
 * the image goes through onViewClicked to the view model's back handler.
 */
package feedback.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.feedback_impl.page.help.HelpViewModel;

import app.ui.click.ClickDispatcher;
import app.ui3.ImageViewKt;
import progressbinding.ProgressWebviewBinding;
import feedback.BR;

public class HelpBindingImpl extends HelpBinding implements ClickDispatcher.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root, 1 the image and 2 the progress web view include; with
        // sViewsWithIds null, no view is looked up by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[]{"layout_progress_webview"},
            new int[]{2}, new int[]{com.ixvonex.module.webview_business.R.layout.layout_progress_webview});
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout mboundView0;
    public final ProgressWebviewBinding progressWebView;
    // listeners
    public final View.OnClickListener mCallback7;

    // General Data-Binding & Methods
    public long mDirtyFlags = -1L;

    public HelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false, and
        // only the setters and invalidateAll set dirty bits.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressWebView = (ProgressWebviewBinding) bindings[2];
        setContainedBinding(this.progressWebView);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressWebView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts two variables, viewModel and owner; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HelpViewModel) variable);
        }
        else if (BR.owner == variableId) {
            setOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The owner variable is kept apart from setLifecycleOwner and is only handed to the web view
     * include's setOwner under bit 0x2.
     */
    public void setOwner(androidx.lifecycle.LifecycleOwner Owner) {
        this.lifecycleOwner = Owner;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.owner);
        super.requestRebind();
    }
    public void setViewModel(HelpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 view model, 0x2 owner, 0x4 full invalidate. For example, setOwner alone leaves
     * 0x2: 0x2 & 0x5 is 0, so the theme is not re-read, while 0x2 & 0x6 is non-zero, so the owner
     * is passed on.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int viewModelImageRes = 0;
        HelpViewModel viewModel = this.viewModel;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null view model the resource stays 0, and 0 is still passed to
                // setImageResAttr below.
                if (viewModel != null) {
                    // read viewModel.getThemeResId()
                    viewModelImageRes = viewModel.getThemeResId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewKt.setImageResAttr(this.imageView, viewModelImageRes);
            this.progressWebView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressWebView.setOwner(lifecycleOwner);
        }
        ViewDataBinding.executeBindingsOn(this.progressWebView);
    }
    /**
     * Sets the flags to 0x4, which lies in all three masks, so the next pass sets the listener,
     * the image and both include variables; the include is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        this.progressWebView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressWebView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * callbackId is not checked: the one dispatcher, built with id 1, is set on the image, and
     * with a null view model the click does nothing.
     */
    @Override
    public final void onViewClicked(int callbackId, View callbackArg_0) {
        HelpViewModel viewModel = this.viewModel;

        {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.onBackClicked(callbackArg_0);
            }
        }
    }
}
