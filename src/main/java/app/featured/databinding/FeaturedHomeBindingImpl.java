/*
 * Binds the featured home layout to its view model and fragment manager, and drives the included
 * home toolbar binding. Setters and the toolbar's field-change callback record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, pushes only the affected values into the toolbar binding, then runs the toolbar's own
 * bindings. The bits are 1 for a toolbar change, 2 for the view model, 4 for the fragment manager
 * and 8 for a full invalidation.
 */
package app.featured.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvonex.module.featured_impl.home.HomeViewModel;

import featuredres.DimenResIds;
import featuredres.FeaturedBindingIds;
import featuredres.TabResIds;
import toolbarbinding.HomeToolbarBinding;
import toolbarres.ToolbarIds;
import ui.home.toolbar.HomeToolbarStyleController;

public class FeaturedHomeBindingImpl extends FeaturedHomeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        // There are four binding slots: 0 is the root LinearLayout, 1 the included toolbar, 2 the
        // tab layout and 3 the view pager. The root's include entry puts the toolbar binding in
        // slot 1 under its layout id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_home_toolbar"}, new int[]{1}, new int[]{ToolbarIds.homeToolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TabResIds.tabLayout, 2);
        sViewsWithIds.put(TabResIds.viewPager, 3);
    }

    public FeaturedHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the root using sIncludes and sViewsWithIds; the
        // three-argument constructor then casts each slot to its type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FeaturedHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves index 0 for observing the toolbar binding, which is
        // the only index onFieldChange handles.
        super(bindingComponent, root, 1, (TabLayout) bindings[2], (HomeToolbarBinding) bindings[1], (ViewPager2) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // invalidateAll replaces the -1 set above with the single bit 8, so the first
        // executeBindings applies the elevation and pushes both values.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar binding uses the same lifecycle owner as this one.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, Object mLocalFieldObject, int fieldId) {
        // Only index 0, the toolbar binding, is observed; any other index reports no change.
        switch (index) {
            case 0:
                return onToolbarChanged((HomeToolbarBinding) mLocalFieldObject, fieldId);
            default:
                return false;
        }
    }

    public final boolean onToolbarChanged(HomeToolbarBinding toolbarBinding, int fieldId) {
        // Only the toolbar field id marks this binding dirty with bit 1; other field ids are
        // ignored and return false.
        if (fieldId != FeaturedBindingIds.toolbar) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the viewModel and fragmentManager ids; any other id returns false
        // and changes no state.
        if (FeaturedBindingIds.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        } else if (FeaturedBindingIds.fragmentManager != variableId) {
            return false;
        } else {
            setFragmentManager((FragmentManager) variable);
        }
        return true;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized (this) {
            // Bit 4 selects this value in executeBindings; notifyPropertyChanged and requestRebind
            // then schedule the pass that pushes it to the toolbar.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(FeaturedBindingIds.fragmentManager);
        super.requestRebind();
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings read the header provider from the new view model again.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(FeaturedBindingIds.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        HomeToolbarStyleController styleController;
        // Flags are copied and cleared under the lock, so changes made during this pass set fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeViewModel viewModel = this.viewModel;
        FragmentManager fragmentManager = this.fragmentManager;
        // Mask 10 covers bits 2 and 8: a new view model or a full invalidation. With only the view
        // model set, dirtyFlags is 2 and 10 & 2 = 2, so the header provider is read. A null view
        // model yields a null controller.
        long viewModelFlags = 10 & dirtyFlags;
        if (viewModelFlags != 0 && viewModel != null) {
            styleController = viewModel.getHeaderProvider();
        } else {
            styleController = null;
        }
        // Mask 12 covers bits 4 and 8: a new fragment manager or a full invalidation.
        long fragmentManagerFlags = 12 & dirtyFlags;
        // Only invalidateAll sets bit 8, so elevation is applied on full rebinds, and only on API
        // 21 and above, where translationZ exists.
        if ((dirtyFlags & 8) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.toolbarBinding.getRoot().setTranslationZ(getRoot().getResources().getDimension(DimenResIds.elevation));
        }
        if (fragmentManagerFlags != 0) {
            this.toolbarBinding.setFragmentManager(fragmentManager);
        }
        // Tests the same bits as viewModelFlags; the controller, which may be null, is handed to
        // the toolbar.
        if ((dirtyFlags & 10) != 0) {
            this.toolbarBinding.setPageDelegate(styleController);
        }
        // This runs on every pass, so a toolbar change recorded only as bit 1 is flushed through
        // the toolbar's own bindings here.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 8 instead of OR-ing it discards other bits; that is enough because
            // masks 10 and 12 both include 8.
            this.mDirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
}
