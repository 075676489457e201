/*
 * Binds one IItemBean to a switch row holding a switch and two text views in a ConstraintLayout
 * root. setItemBean sets flag 0x1 and invalidateAll sets 0x2. When either is set, executeBindings
 * reads the bean's summary, switch and title, sets the switch's checked state, passes whether
 * summary is non-zero to setVisible on titleView, and writes the summary resource to titleView and
 * the title resource to summaryView. A null bean leaves both resources at 0 and the switch state
 * false.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import settings3.BindingVariables;

public class SwitchItemBinding extends AbstractItemBeanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SwitchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots with no includes and no id map: the root at 0 and the three views at 1 to 3.
        this(bindingComponent,root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchButton.setTag(null);
        this.titleView.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass still binds every view.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            // The generic item variable is routed to setItemBean.
            setItemBean((com.ixvonex.module.settings_impl.bean.IItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.ixvonex.module.settings_impl.bean.IItemBean item) {
        this.itemBean = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        int itemSummary = 0;
        boolean itemSwitchGetChecked = false;
        boolean itemHasSummary = false;
        java.lang.Boolean itemSwitch = null;
        int itemTitle = 0;
        com.ixvonex.module.settings_impl.bean.IItemBean item = this.itemBean;

        // Both the item bit and the invalidation bit trigger a fresh read of the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.summary
                    itemSummary = item.getSummary();
                    // read item.switch
                    itemSwitch = item.getSwitch();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // read item.summary != 0
                itemHasSummary = (itemSummary) != (0);
                // unbox item.switch
                itemSwitchGetChecked = ViewDataBinding.safeUnbox(itemSwitch);
        }
        // Same mask as the read above, so views are written exactly when their values were
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter calls setChecked only when the state differs, so an unchanged value
            // fires no checked-change callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, itemSwitchGetChecked);
            app.ui3.ViewKt.setVisible(this.titleView, itemHasSummary);
            app.ui3.ViewKt.setTextRes(this.titleView, itemSummary);
            app.ui3.ViewKt.setTextRes(this.summaryView, itemTitle);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers are registered, so field changes never apply.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
