/*
 * Binds a ViewPager2 to a GuideViewModel's page-number LiveData, passing the pager, the model and
 * the current page to GuidePagerKt.setupViewPager. The constructor reserves one observable slot,
 * takes the pager from slot 0 and schedules a full bind. setViewModel, invalidateAll and LiveData
 * changes each set a bit in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings then clears the flags, re-reads the LiveData, re-registers its observer at slot
 * 0 and calls setupViewPager.
 */
package app.guide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.guide.GuidePagerKt;

import quararia.BR;

import androidx.lifecycle.MutableLiveData;

public class GuideViewPagerBinding extends GuideBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No id table is needed, because the only view is taken from slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ViewPager2 viewPager;

    public GuideViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public GuideViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, index 0, which holds the page-number LiveData.
        super(bindingComponent, root, 1
            );
        this.viewPager = ((ViewPager2) bindings[0]);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. It lies inside the 0x7 mask, so the first
                // executeBindings always reaches setupViewPager.
                mDirtyFlags = 0x4L;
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
            // Unlike the click bindings, the model bit here is inside the mask that
            // executeBindings tests, so a new model re-runs the pager setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot ever registered, so any other index falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveData(MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        // A change of the page number LiveData (reported as _all) marks flag 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageNumber = 0;
        com.ixvonex.module.guide_impl.guide.GuideViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> pageNumber1 = null;
        java.lang.Integer pageNumberValue = null;

        // Mask 0x7 covers all three bits, so a page change, a new model and a full invalidate all
        // lead to the same re-read and setup call.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageNumber
                    pageNumber1 = viewModel.getPageNumber();
                }
                // Runs on every pass, moving the observer to the current LiveData or dropping it
                // when the model or its LiveData is null.
                updateLiveDataRegistration(0, pageNumber1);


                if (pageNumber1 != null) {
                    // read viewModel.pageNumber.getValue()
                    pageNumberValue = pageNumber1.getValue();
                }
                // a missing value binds as 0
                pageNumber = ViewDataBinding.safeUnbox(pageNumberValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
                // For example, with a model set and its LiveData holding 2, this calls
                // setupViewPager(viewPager, model, 2). With a null model or an empty LiveData, the
                // page passed is 0.
                GuidePagerKt.setupViewPager(this.viewPager, viewModel, pageNumber);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageNumber
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
