/*
 * Concrete header binding that fills two text views and a divider background from three
 * WelmeTecViewModel LiveData fields and sends icon clicks to the view model. LiveData changes and
 * setViewModel only set bits in mDirtyFlags. executeBindings takes those bits under the lock,
 * reads and registers again each LiveData whose mask matches, and writes only the affected views.
 * Slot 0 observes getCountText, slot 1 getForeverFans and slot 2 getMemberTypeText; their dirty
 * bits are 0x1, 0x2 and 0x4.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fission.BindingVariables;
import fission.DrawableIds;
import fission.ViewIds;
import app.indexclick.IndexClickListener;

import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel;

/**
 * Binds WelmeTecViewModel name, title and vip LiveData to the subtitle, the second title and
 * the divider background. Clicks on iconView go to onBackClick.
 */
public class WelmeTecHeadBinding extends WelmeTecHeadBaseBinding implements IndexClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The view with id title is located by id into slot 5,
        // while slots 0 to 4 hold the root, divider, icon, second title and subtitle.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final ImageView iconView;
    public final TextView titleView2;
    public final TextView subtitleView;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    // State
    // dirty bits: 0x1 name, 0x2 vip, 0x4 title, 0x8 viewModel, 0x10 all
    public long mDirtyFlags = -1L;

    public WelmeTecHeadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public WelmeTecHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed LiveData slots. bindings[5] becomes the base class's titleView,
        // and the views that executeBindings writes are titleView2, subtitleView and the divider.
        super(bindingComponent, root, 3
            , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleView2 = (TextView) bindings[3];
        this.titleView2.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexClickListener(this, 1);
        // The all bit makes the first pass read every LiveData, set the background and attach
        // clickListener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending only while a dirty bit is set; there is no included binding to
        // ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x10, which is part of every mask in executeBindings.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is getCountText, 1 getForeverFans and 2
        // getMemberTypeText, and the case 2 handler marks bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeNameLiveData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVipLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeIconLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNameLiveData(MutableLiveData<String> NameLiveData, int fieldId) {
        // Only a whole-value change (_all) sets a bit and returns true, which makes the base class
        // schedule a rebind. The other two handlers follow the same rule with bits 0x2 and 0x4.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVipLiveData(MutableLiveData<Boolean> VipLiveData, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconLiveData(MutableLiveData<String> IconLiveData, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id except viewModel; a value of another type fails the cast.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((WelmeTecViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(WelmeTecViewModel ViewModel) {
        // Bit 0x8 is in all three LiveData masks, so a new view model causes all three fields to
        // be read and registered again.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes that arrive during the
            // pass set new bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel viewModel = this.viewModel;
        java.lang.String viewModelNameGet;
        java.lang.String viewModelTitleGet;
        Drawable viewModelVipDrawable;

        // 0x1f matches any bit, while 0x19, 0x1a and 0x1c each add viewModel and all to one
        // LiveData bit. Example: when only getMemberTypeText changes (0x4), only the 0x1c branch
        // runs and only titleView2 is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelName;
                if (viewModel != null) {
                    // read viewModel::name
                    viewModelName = viewModel.getCountText();
                } else {
                    viewModelName = null;
                }
                // Slot 0 follows getCountText; a null view model unregisters the slot and leaves
                // the subtitle text null.
                updateLiveDataRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = (String) viewModelName.getValue();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            long vipDirtyFlags = dirtyFlags & 0x1aL;
            if (vipDirtyFlags != 0) {
                LiveData viewModelVip;
                if (viewModel != null) {
                    // read viewModel::vip
                    viewModelVip = viewModel.getForeverFans();
                } else {
                    viewModelVip = null;
                }
                updateLiveDataRegistration(1, viewModelVip);
                // A null LiveData or a null value unboxes to false, so even without a view model
                // the divider gets normalBackground rather than no background.
                boolean viewModelVipGetBooleanValue = ViewDataBinding.safeUnbox(viewModelVip != null ? (Boolean) viewModelVip.getValue() : null);
                if (vipDirtyFlags != 0) {
                    dirtyFlags |= viewModelVipGetBooleanValue ? 64L : 32L;
                }
                Context context;
                int drawableId;
                if (viewModelVipGetBooleanValue) {
                    context = divider.getContext();
                    drawableId = DrawableIds.vipBackground;
                } else {
                    context = divider.getContext();
                    drawableId = DrawableIds.normalBackground;
                }
                // Loads the drawable through AppCompatResources using the divider's context, which
                // also resolves vector drawables on older platform versions.
                viewModelVipDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                viewModelVipDrawable = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    // read viewModel::title
                    viewModelTitle = viewModel.getMemberTypeText();
                } else {
                    viewModelTitle = null;
                }
                // Slot 2 follows getMemberTypeText; its changes arrive through
                // onChangeIconLiveData.
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = (String) viewModelTitle.getValue();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
        } else {
            viewModelTitleGet = null;
            viewModelNameGet = null;
            viewModelVipDrawable = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The background is written whenever the getForeverFans bit, the view model bit or the
            // all bit is dirty.
            ViewBindingAdapter.setBackground(this.divider, viewModelVipDrawable);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full invalidation; it does not change when the
            // view model changes.
            this.iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // titleView2 shows the getMemberTypeText value and subtitleView shows getCountText; a
            // null value leaves the text empty.
            TextViewBindingAdapter.setText(this.titleView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
        com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Any index reaches onBackClick, since there is no switch, and only the icon's listener is
        // created. With no view model set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackClick(view);
        }
    }
}
