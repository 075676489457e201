/*
 * Binds a scroll view that holds five fragment containers: header, upper, middle, lower and
 * footer. The id table gives each container a slot, mapBindings fills six slots, and the long
 * constructor passes the containers to the FansPagerBinding constructor and keeps slot 0 as the
 * NestedScrollView root. setVariable routes the viewModel id to setViewModel, which stores the
 * model in fansViewModel. executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel;

import fission.BindingVariables;
import fission.ViewIds;

public class WelmeTecActivityBinding extends FansPagerBinding {
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;

    static {
        sViewsWithIds.put(ViewIds.headerFragmentContainer, 1);
        sViewsWithIds.put(ViewIds.upperFragmentContainer, 2);
        sViewsWithIds.put(ViewIds.middleFragmentContainer, 3);
        sViewsWithIds.put(ViewIds.lowerFragmentContainer, 4);
        // The slots are header 1, upper 2, middle 3, lower 4 and footer 5, and slot 0 is the
        // scroll view.
        sViewsWithIds.put(ViewIds.footerFragmentContainer, 5);
    }

    public WelmeTecActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public WelmeTecActivityBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The containers are passed in the order header, lower, footer, middle, upper, which must
        // match the superclass parameters. All five have the same type, so swapping two would bind
        // the wrong containers without any cast error.
        super(bindingComponent, root, 0, (FragmentContainerView) objects[1]
                , (FragmentContainerView) objects[4], (FragmentContainerView) objects[5], (FragmentContainerView) objects[3]
                , (FragmentContainerView) objects[2]);
        this.scrollView = (NestedScrollView) objects[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            // A value of another type throws ClassCastException, and null is stored as no model.
            setViewModel((com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model into fansViewModel; no dirty flag is set and no rebind follows.
     */
    public void setViewModel(@androidx.annotation.Nullable WelmeTecViewModel ViewModel) {
        this.fansViewModel = ViewModel;
    }
}
