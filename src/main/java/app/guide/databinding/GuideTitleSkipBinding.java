/*
 * Binds a titled layout so that tapping its LinearLayout invokes nextPage on the GuideViewModel.
 * Seven views are mapped from the layout; five go to GuideTitleBinding, and the ConstraintLayout
 * and LinearLayout are kept here. A ClickDispatcher routes taps to onViewClicked. invalidateAll
 * and setViewModel raise bits in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings drains those bits and wires the click listener when bit 0x2 is present.
 */
package app.guide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import quararia.BR;
import quararia.GuideViewIds;

public class GuideTitleSkipBinding extends GuideTitleBinding implements app.ui.click.ClickDispatcher.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // titleView takes slot 2 and the other four views take slots 3 to 6; slots 0 and 1 are
        // filled without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(GuideViewIds.titleView, 2);
        sViewsWithIds.put(GuideViewIds.imageView, 3);
        sViewsWithIds.put(GuideViewIds.firstView, 4);
        sViewsWithIds.put(GuideViewIds.secondView, 5);
        sViewsWithIds.put(GuideViewIds.thirdView, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    public final android.view.View.OnClickListener nextPageClickListener;

    public GuideTitleSkipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, one more than the footer and header variants because
        // of the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public GuideTitleSkipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the title last, so slot 2 is passed after slots 3 to 6. No observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.constraintLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.constraintLayout.setTag(null);
        this.linearLayout = ((android.widget.LinearLayout) bindings[1]);
        this.linearLayout.setTag(null);
        // Lookup tags are cleared from the two layouts, and setRootTag associates this binding
        // with the root view.
        setRootTag(root);
        // listeners
        nextPageClickListener = new app.ui.click.ClickDispatcher(this, 1);
        // Comes after the listener is built, so the first executeBindings has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits with 0x2, the bit that
                // executeBindings reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvonex.module.guide_impl.guide.GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvonex.module.guide_impl.guide.GuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings ignores bit 0x1, so nothing on screen changes here. The new model is
            // used from the next click, which reads mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so a bit set during the view
            // updates waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.linearLayout.setOnClickListener(nextPageClickListener);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int id, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixvonex.module.guide_impl.guide.GuideViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A single read of mViewModel guards against it becoming null between the test and the
        // call. Without a model the click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.nextPage();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
