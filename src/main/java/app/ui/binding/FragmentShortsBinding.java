/*
 * Drives a pager screen from a ShortVideoViewModel: it shows or hides the pager, feeds an included
 * error panel (tabBar) and loading view (header), and keeps a stub (footer) that can inflate
 * later. Each LiveData read in executeBindings is registered in an observed slot from 0 to 8. A
 * change comes back through onFieldChange, whose handler for that slot ORs one dirty bit, and the
 * next pass reads only the affected LiveData. setViewModel (0x200) and invalidateAll (0x400) set
 * bits that every read mask includes, so either refreshes the whole screen. Nested bindings are
 * executed at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.ShortVideoViewModel;
import binding.LoadingViewBinding;

public class FragmentShortsBinding extends ShortsPagerBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x100 follow slots 0 to 8: error, titleRes, the error panel binding, messageRes,
     * loaded, the loading view binding, retryRes, loading and emptyState. 0x200 is a new view
     * model and 0x400 a full refresh. 0x800 to 0x10000 record branch outcomes within one pass.
     */
    public long dirtyFlags = -1;

    static {
        // Six entries in all: the root is 0 and the pager 1. The two included layouts take indexes
        // 2 and 3, and the comments container and stub are found by id at 4 and 5.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(0
                , new String[]{"layout_loading_view", "layout_shorts_error_view"}, new int[]{2, 3
                        }, new int[]{R.layout.layout_loading_view, R.layout.layout_shorts_error_view});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.v_comments_container, 4);
        VIEWS_WITH_IDS.put(R.id.vs_guide, 5);
    }

    public FragmentShortsBinding(final androidx.databinding.DataBindingComponent bindingComponent
            , final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 6, FragmentShortsBinding
                .INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    public FragmentShortsBinding(final androidx.databinding.DataBindingComponent bindingComponent
            , final View root, final Object[] bindings) {
        // 9 is the number of observed slots, matching cases 0 to 8 in onFieldChange. The ViewStub
        // is wrapped so footer can inflate it later and expose its binding.
        super(bindingComponent, root, 9
                , (ErrorPanelBinding)bindings[3], (LoadingViewBinding)bindings[2], (FragmentContainerView)bindings[4], (ViewPager2)bindings[1]
                , new androidx.databinding.ViewStubProxy((ViewStub)bindings[5]));
        // Makes this binding the container of both included bindings so their rebind requests go
        // through it.
        this.setContainedBinding(this.tabBar);
        this.setContainedBinding(this.header);
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag(null);
        this.pager.setTag(null);
        // The binding that footer creates on inflation gets this as its container.
        this.footer.setContainingBinding(this);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that LiveData observed inside the included bindings uses the same lifecycle
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.tabBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (108 == variableId) {
            handled = true;
            this.setViewModel((ShortVideoViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    /**
     * Slot 2 handler, for the included error panel binding. It sets 0x4, which none of
     * executeBindings' masks test, so the pass only re-executes the included bindings at its end.
     */
    public final boolean onChangeLifecycleOwner(final ErrorPanelBinding shortControlsBinding
            , final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 handler, for the included loading view binding, following the same pattern with bit
     * 0x20.
     */
    public final boolean onChangeClickHandler(final LoadingViewBinding errorViewBinding2
            , final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 handler, for the loaded LiveData. Bit 0x10 is inside mask 0x710, so it re-reads
     * loaded and recomputes pager visibility, but not the error panel.
     */
    public final boolean onChangeErrorState(final androidx.lifecycle.MutableLiveData<Boolean> observableField
            , final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ShortVideoViewModel viewModel = this.viewModel;
        boolean hasError;
        Integer index;
        Integer count;
        boolean contentLoaded;
        Integer total;
        Boolean loading;
        // 0x7DB is the union of every LiveData mask below, so a pass caused only by bits 0x4 or
        // 0x20 skips all reads.
        if ((0x7DBL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x701L) != 0x0L) {
                final LiveData error = viewModel != null ? viewModel.getError() : null;
                // Registering in slot 0 is what routes later changes of this LiveData to
                // onFieldChange case 0. A null view model gives a null LiveData and hasError
                // false.
                this.updateLiveDataRegistration(0, error);
                hasError = ViewDataBinding.safeUnbox(error != null ? (Boolean)error.getValue() : null);
                if ((dirtyFlags & 0x701L) != 0x0L) {
                    // Records the branch so that emptyState below is read only when there is no
                    // error (0x800) or the content is loaded (0x4000).
                    dirtyFlags |= hasError ? 0x1000L : 0x800L;
                }
            }
            else {
                hasError = false;
            }
            if ((dirtyFlags & 0x602L) != 0x0L) {
                final LiveData indexData = viewModel != null ? viewModel.getTitleRes() : null;
                this.updateLiveDataRegistration(1, indexData);
                index = indexData != null ? (Integer)indexData.getValue() : null;
            }
            else {
                index = null;
            }
            if ((dirtyFlags & 0x608L) != 0x0L) {
                final LiveData countData = viewModel != null ? viewModel.getMessageRes() : null;
                this.updateLiveDataRegistration(3, countData);
                count = countData != null ? (Integer)countData.getValue() : null;
            }
            else {
                count = null;
            }
            if ((dirtyFlags & 0x710L) != 0x0L) {
                final LiveData loadedData = viewModel != null ? viewModel.getLoaded() : null;
                this.updateLiveDataRegistration(4, loadedData);
                final Boolean loaded = loadedData != null ? (Boolean)loadedData.getValue() : null;
                contentLoaded = loaded != null ? loaded : false;
                if ((dirtyFlags & 0x710L) != 0x0L) {
                    dirtyFlags |= contentLoaded ? 0x4000L : 0x2000L;
                }
            }
            else {
                contentLoaded = false;
            }
            if ((dirtyFlags & 0x640L) != 0x0L) {
                final LiveData totalData = viewModel != null ? viewModel.getRetryRes() : null;
                this.updateLiveDataRegistration(6, totalData);
                total = totalData != null ? (Integer)totalData.getValue() : null;
            }
            else {
                total = null;
            }
            if ((dirtyFlags & 0x680L) != 0x0L) {
                final LiveData loadingData = viewModel != null ? viewModel.getLoading() : null;
                this.updateLiveDataRegistration(7, loadingData);
                loading = loadingData != null ? (Boolean)loadingData.getValue() : null;
            }
            else {
                loading = null;
            }
        }
        else {
            index = null;
            count = null;
            total = null;
            loading = null;
            contentLoaded = false;
            hasError = false;
        }
        boolean showError;
        boolean pagerVisible;
        // emptyState matters only for showError when hasError is false, or for pagerVisible when
        // content is loaded; otherwise it is not read in this pass.
        if ((0x4800L & dirtyFlags) != 0x0L) {
            final LiveData emptyData = viewModel != null ? viewModel.getEmptyState() : null;
            this.updateLiveDataRegistration(8, emptyData);
            showError = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean)emptyData.getValue() : null);
            pagerVisible = (0x4000L & dirtyFlags) != 0x0L && !showError;
        }
        else {
            showError = false;
            pagerVisible = false;
        }
        // Net rule: showError = hasError || emptyState. Example: error false, loaded true and
        // empty true give showError true and pagerVisible false, so the error panel shows and the
        // pager is GONE.
        if ((dirtyFlags & 0x701L) != 0x0L) {
            if (hasError) {
                showError = true;
            }
        }
        else {
            showError = false;
        }
        int pagerVisibility;
        if ((dirtyFlags & 0x710L) != 0x0L) {
            // the pager is shown only once content has loaded and nothing marks it empty
            if (!contentLoaded) {
                pagerVisible = false;
            }
            if ((dirtyFlags & 0x710L) != 0x0L) {
                dirtyFlags |= pagerVisible ? 0x10000L : 0x8000L;
            }
            pagerVisibility = pagerVisible ? View.VISIBLE : View.GONE;
        }
        else {
            // This value is never used when the mask is clear, because setVisibility below is
            // guarded by the same mask.
            pagerVisibility = 0;
        }
        if ((0x608L & dirtyFlags) != 0x0L) {
            // Each tabBar setter runs only when its own LiveData slot changed, or when the view
            // model or full-refresh bit is set.
            this.tabBar.setMessageRes(count);
        }
        if ((dirtyFlags & 0x602L) != 0x0L) {
            this.tabBar.setIconRes(index);
        }
        if ((0x640L & dirtyFlags) != 0x0L) {
            this.tabBar.setButtonTextRes(total);
        }
        if ((0x600L & dirtyFlags) != 0x0L) {
            // The view model itself is the click listener, re-set only when the model is replaced
            // or everything is refreshed.
            this.tabBar.setClickListener(viewModel);
        }
        if ((dirtyFlags & 0x701L) != 0x0L) {
            this.tabBar.setVisible(showError);
        }
        if ((0x680L & dirtyFlags) != 0x0L) {
            this.header.setShowLoading(loading);
        }
        if ((dirtyFlags & 0x710L) != 0x0L) {
            this.pager.setVisibility(pagerVisibility);
        }
        // Included bindings are executed now so their views match this pass. The footer is skipped
        // until its stub has been inflated and a binding exists.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.tabBar);
        if (this.footer.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.footer.getBinding());
        }
    }
    
    /**
     * Each handler from here maps a slot (dispatched by onFieldChange) to its bit: slot 0 gives
     * 0x1 here, onChangeCount slot 3 gives 0x8, onChangeEnabledState slot 8 gives 0x100,
     * onChangeVisibleFlag slot 7 gives 0x80, onChangeTotal slot 6 gives 0x40, and onChangeIndex
     * slot 1 gives 0x2. A fieldId other than 0 returns false.
     */
    public final boolean onChangeLoadingFlag(final androidx.lifecycle.MutableLiveData<Boolean> observableField
            , final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCount(final androidx.lifecycle.MutableLiveData<Integer> observableField
            , final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeEnabledState(final androidx.lifecycle.MutableLiveData<Boolean> observableField
            , final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVisibleFlag(final androidx.lifecycle.MutableLiveData<Boolean> observableField
            , final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTotal(final androidx.lifecycle.MutableLiveData<Integer> observableField
            , final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIndex(final androidx.lifecycle.MutableLiveData<Integer> observableField
            , final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public void setViewModel(final ShortVideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 is in every LiveData mask, so a new model re-reads and re-registers all of its
            // LiveData and re-sets the tabBar click listener.
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is also pending if either included binding has work; the footer's binding is not
        // checked.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.tabBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x400 and also invalidates both included bindings so the
            // whole tree rebinds.
            this.dirtyFlags = 1024L;
        }
        this.header.invalidateAll();
        this.tabBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Case numbers match the slot ids given to updateLiveDataRegistration, plus the two
        // included bindings at 2 and 5.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLoadingFlag((androidx.lifecycle.MutableLiveData)o, n2);
            }
            case 1: {
                return this.onChangeIndex((androidx.lifecycle.MutableLiveData)o, n2);
            }
            case 2: {
                return this.onChangeLifecycleOwner((ErrorPanelBinding)o, n2);
            }
            case 3: {
                return this.onChangeCount((androidx.lifecycle.MutableLiveData)o, n2);
            }
            case 4: {
                return this.onChangeErrorState((androidx.lifecycle.MutableLiveData)o, n2);
            }
            case 5: {
                return this.onChangeClickHandler((LoadingViewBinding)o, n2);
            }
            case 6: {
                return this.onChangeTotal((androidx.lifecycle.MutableLiveData)o, n2);
            }
            case 7: {
                return this.onChangeVisibleFlag((androidx.lifecycle.MutableLiveData)o, n2);
            }
            case 8: {
                return this.onChangeEnabledState((androidx.lifecycle.MutableLiveData)o, n2);
            }
        }
    }
}
