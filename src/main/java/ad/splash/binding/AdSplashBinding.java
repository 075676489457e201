/*
 * A data-binding class for a layout whose root is a ConstraintLayout, keeping a view model set
 * through setVariable or setViewModel. The two-argument constructor maps the root's views into an
 * array and hands it to the three-argument one, which tags the root and marks the binding dirty.
 * dirtyFlags is the shared state: invalidateAll sets it to 2 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero, each under
 * the instance lock.
 */
package ad.splash.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.ad.ad_sdk.ui.AdSplashViewModel;

import binding.DataBindingIds;

public class AdSplashBinding extends AdSplashBindingBase {

    /**
     * Both maps are null, so mapBindings gets no included layouts and no extra view-id table.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public AdSplashBinding(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings is asked for one slot, so objects[0] holds the root ConstraintLayout that
        // the other constructor casts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, AdSplashBinding.INCLUDES, AdSplashBinding.VIEW_IDS));
    }

    public AdSplashBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0);
        rootLayout = (ConstraintLayout) objects[0];
        // The root's tag is cleared first so that setRootTag can then tag the root with this
        // binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Setting dirtyFlags to 2 here makes hasPendingBindings true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean hasVariable = false;
        // Only the viewModel id is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (DataBindingIds.viewModel == variableId) {
            setViewModel((AdSplashViewModel) variable);
            hasVariable = true;
        }
        return hasVariable;
    }

    public void setViewModel(AdSplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
