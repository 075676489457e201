/*
 * Binds the not-logged-in page: a root LinearLayout, an included home toolbar binding, and eleven
 * clickable images and labels. Three dirty bits drive executeBindings: 1 for the view model, 2 for
 * the fragment manager, and 4 for a full invalidate that also wires listeners and toolbar
 * elevation. A view model change updates the button row's visibility and the toolbar delegate, and
 * a fragment manager change reaches the toolbar. Every pass ends by flushing the toolbar's own
 * bindings. Clicks go through IndexedClickListener back to onItemClick, which forwards to the view
 * model only when one is set.
 */
package app.userassets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import androidx.databinding.DataBindingComponent;

import bindingadapters.ViewAdapters;

import com.ixvonex.module.user_assets_impl.page.not_login.NotLoginViewModel;

import toolbarbinding.HomeToolbarBinding;

import androidx.lifecycle.LifecycleOwner;

import ui.events.IndexedClickListener;

import toolbarres.ToolbarIds;

import ui.home.toolbar.HomeToolbarStyleController;

import userassets.DimensionResources;
import userassets.LibraryBindingIds;

/**
 * Each clickable view reports to onItemClick with its own number. Numbers 1 to 10 all call
 * onLoginClick, and 11 calls onSecurityStatementClick.
 */
public class NotLoginBindingImpl
    extends NotLoginBindingBase
    implements IndexedClickListener.ItemClickListener
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final HomeToolbarBinding mboundView1;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback11;
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 4.
     */
    public long mDirtyFlags = -1L;

    static
    {
        // Thirteen binding slots. Slot 0, the root, includes layout_home_toolbar, whose binding
        // lands in slot 12. No views are mapped by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_home_toolbar"}, new int[]{12}, new int[]{ToolbarIds.homeToolbar});
        sViewsWithIds = null;
    }

    public NotLoginBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings walks the inflated tree into a 13-element array indexed by the slots
        // declared in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public NotLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots map to fields in this order: images from 6, 3, 2 and 7, the button row from 11,
        // and labels from 10, 8, 5, 4, 1 and 9. Any change to the layout's slot order must be
        // mirrored here.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[7],
            (LinearLayout) bindings[11], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1],
            (TextView) bindings[9]);
        // Clearing tags removes the layout-binding markers left on each mapped view.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.buttonRow.setTag(null);
        this.mboundView1 = (HomeToolbarBinding) bindings[12];
        // Marks this binding as the toolbar binding's container, so the toolbar's rebinds are
        // driven through this one.
        this.setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        setRootTag(root);
        // Each listener carries the number that onItemClick switches on.
        mCallback9 = new IndexedClickListener(this, 9);
        // Each listener number is fixed here and reused for every rebind.
        mCallback7 = new IndexedClickListener(this, 7);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback10 = new IndexedClickListener(this, 10);
        mCallback8 = new IndexedClickListener(this, 8);
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback11 = new IndexedClickListener(this, 11);
        // Called last, so the first rebind finds every listener and view assigned.
        invalidateAll();  // update bindings
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner unused_owner)
    {
        // Forwarded to the included toolbar so it observes with the same lifecycle owner.
        super.setLifecycleOwner(unused_owner);
        mboundView1.setLifecycleOwner(unused_owner);
    }

    @Override
    public boolean setVariable(int viewId, Object value)
    {
        // Ids come from LibraryBindingIds. Unknown ids return false, so callers can tell the
        // variable is not in this layout.
        if(LibraryBindingIds.viewModel == viewId)
        {
            setViewModel((NotLoginViewModel) value);
        } else if(LibraryBindingIds.fragmentManager == viewId)
        {
            setFragmentManager((FragmentManager) value);
        } else
        {
            return false;
        }
        return true;
    }

    public void setFragmentManager(FragmentManager fragmentManager)
    {
        this.fragmentManager = fragmentManager;
        synchronized(this)
        {
            // Bit 2 selects only the toolbar fragment-manager block in executeBindings.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(LibraryBindingIds.fragmentManager);
        super.requestRebind();
    }

    public void setViewModel(NotLoginViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized(this)
        {
            // Bit 1 reruns the visibility and toolbar-delegate block; listeners are not rewired.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(LibraryBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View view)
    {

        boolean viewModelNonNull;
        // viewId is the number stored in the IndexedClickListener. All ten login numbers share one
        // path, a click while viewModel is null is dropped, and numbers outside 1 to 11 do
        // nothing.
        switch(viewId)
        {
            case 1:
            {
                // viewModel != null
                viewModelNonNull = (viewModel != null);
                if(viewModelNonNull)
                {
                    viewModel.onLoginClick(view);
                }
                break;
            }
            case 2:
            {
                // viewModel != null
                viewModelNonNull = (viewModel != null);
                if(viewModelNonNull)
                {
                    viewModel.onLoginClick(view);
                }
                break;
            }
            case 3:
            {
                // viewModel != null
                viewModelNonNull = (viewModel != null);

                if(viewModelNonNull)
                {
                    viewModel.onLoginClick(view);
                }
                break;
            }
            case 4:
            {
                // viewModel != null
                viewModelNonNull = (viewModel != null);

                if(viewModelNonNull)
                {
                    viewModel.onLoginClick(view);
                }
                break;
            }
            case 5:
            {
                // viewModel != null
                viewModelNonNull = (viewModel != null);

                if(viewModelNonNull)
                {
                    viewModel.onLoginClick(view);
                }
                break;
            }
            case 6:
            {
                // viewModel != null
                viewModelNonNull = (viewModel != null);

                if(viewModelNonNull)
                {
                    viewModel.onLoginClick(view);
                }
                break;
            }
            case 7:
            {
                // viewModel != null
                viewModelNonNull = (viewModel != null);

                if(viewModelNonNull)
                {
                    viewModel.onLoginClick(view);
                }
                break;
            }
            case 8:
            {
                // viewModel != null
                viewModelNonNull = (viewModel != null);

                if(viewModelNonNull)
                {
                    viewModel.onLoginClick(view);
                }
                break;
            }
            case 9:
            {
                // viewModel != null
                viewModelNonNull = (viewModel != null);

                if(viewModelNonNull)
                {
                    viewModel.onLoginClick(view);
                }
                break;
            }
            case 10:
            {
                // viewModel != null
                viewModelNonNull = (viewModel != null);

                if(viewModelNonNull)
                {
                    viewModel.onLoginClick(view);
                }
                break;
            }
            case 11:
            {
                // viewModel != null
                viewModelNonNull = (viewModel != null);

                if(viewModelNonNull)
                {
                    viewModel.onSecurityStatementClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            // Flags are taken and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean executeBindingsOn = false;
        Boolean viewModelLoginFlag = null;
        NotLoginViewModel viewModel = this.viewModel;
        FragmentManager fragmentManager = this.fragmentManager;
        Boolean viewModelLoginFlag1 = null;
        boolean viewModelNotNull = false;
        HomeToolbarStyleController viewModelToolbarDelegate = null;

        // Mask 5 covers bits 1 and 4, so this runs on a new view model or a full invalidate.
        if((dirtyFlags & 5L) != 0)
        {
            // viewModel != null
            viewModelNotNull = (viewModel != null);
            if(viewModelNotNull)
            {
                viewModelToolbarDelegate = viewModel.getToolbarDelegate();
                viewModelLoginFlag1 = viewModel.getLoginFlag();
            }

            viewModelLoginFlag = viewModelLoginFlag1;
            // safeUnbox turns a null Boolean into false, so a missing view model or login flag
            // gives false for the button row.
            executeBindingsOn = ViewDataBinding.safeUnbox(viewModelLoginFlag);
        }
        long dirtyFlags_0x6 = dirtyFlags & 6L;

        // Bit 4 only: listeners and elevation depend on no variable, so they are set once per
        // invalidateAll.
        if((dirtyFlags & 4L) != 0)
        {
            // Only buttonRow gets 11, the security statement. Every image and label gets a login
            // number; for example, fifthLabel gets 1 and thirdImage gets 2.
            firstImage.setOnClickListener(mCallback6);
            secondImage.setOnClickListener(mCallback3);
            thirdImage.setOnClickListener(mCallback2);
            fourthImage.setOnClickListener(mCallback7);
            buttonRow.setOnClickListener(mCallback11);
            firstLabel.setOnClickListener(mCallback10);
            secondLabel.setOnClickListener(mCallback8);
            thirdLabel.setOnClickListener(mCallback5);
            fourthLabel.setOnClickListener(mCallback4);
            fifthLabel.setOnClickListener(mCallback1);
            sixthLabel.setOnClickListener(mCallback9);
            // api target 21
            if(ViewDataBinding.getBuildSdkInt() >= 21)
            {
                // setTranslationZ exists only from API 21, and the elevation comes from a
                // dimension resource in pixels.
                float z = getRoot().getResources().getDimension(DimensionResources.toolbarElevation);
                mboundView1.getRoot().setTranslationZ(z);
            }
        }
        // With no view model, a null delegate is passed on to the toolbar.
        if((dirtyFlags & 5L) != 0)
        {
            // visible handle
            ViewAdapters.setVisible(this.buttonRow, executeBindingsOn);
            // binding toolbar
            this.mboundView1.setPageDelegate(viewModelToolbarDelegate);
        }
        // Mask 6 covers bits 2 and 4, so a full invalidate also hands the fragment manager,
        // possibly still null, to the toolbar.
        if((dirtyFlags_0x6 /*6*/) != 0)
        { // toolbar fragmentManager refresh
            this.mboundView1.setFragmentManager(fragmentManager);
        }
        // Runs on every pass, so the toolbar's own dirty state is flushed together with this
        // binding's.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }

        // Pending work in the included toolbar also counts as pending here.
        if(mboundView1.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // The value is assigned, not OR'd, because 4 alone covers both masks: 4 & 5 = 4 and 4
            // & 6 = 4, so every block in executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, since its bindings are flushed only through
        // executeBindingsOn.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int unused_localFieldId, Object useless_var, int unused_fieldId)
    {
        // No local fields are observed, since 0 is passed to super, so there is nothing to react
        // to.
        return false;
    }
}
