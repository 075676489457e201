/*
 * Concrete binding for the congratulation content layout. The id table tells mapBindings which
 * view goes into which of six slots, and the long constructor casts those slots into the base
 * class fields. setVariable routes four variable ids to setters that store icon, button, title and
 * body resource ids. executeBindings clears the dirty flags and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fission.BindingVariables;
import fission.ViewIds;

public class CongratulationContentBinding extends CongratulationBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        // The slot numbers match the constructor casts: 1 is the close ImageView, 2 the body text,
        // 3 the icon, 4 the title and 5 the action button, while slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(ViewIds.closeImage, 1);
        sViewsWithIds.put(ViewIds.descriptionText, 2);
        sViewsWithIds.put(ViewIds.contentIcon, 3);
        sViewsWithIds.put(ViewIds.contentTitle, 4);
        sViewsWithIds.put(ViewIds.actionButton, 5);
    }

    public CongratulationContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CongratulationContentBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The arguments follow the base constructor order (button, icon, close, title, body), not
        // slot order, so slot 5 comes first.
        super(bindingComponent, root, 0, (Button) objects[5]
                , (AppCompatImageView) objects[3], (ImageView) objects[1], (TextView) objects[4], (TextView) objects[2]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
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
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // zero.
            this.mDirtyFlags = 16;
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
        // Each matching id casts the value to Integer, so a non-null value of another type throws
        // ClassCastException, while null passes the cast and is stored. An unknown id returns
        // false.
        if (BindingVariables.iconRes == variableId) {
            setIconRes((Integer) value);
        } else if (BindingVariables.buttonRes == variableId) {
            setButtonRes((Integer) value);
        } else if (BindingVariables.titleRes == variableId) {
            setTitleRes((Integer) value);
        } else if (BindingVariables.bodyRes == variableId) {
            setBodyRes((Integer) value);
        } else return false;
        return true;
    }

    /**
     * This and the three setters below only store the value; views are not updated by these calls.
     */
    public void setTitleRes(@androidx.annotation.Nullable Integer titleRes) {
        this.titleRes = titleRes;
    }

    public void setBodyRes(@androidx.annotation.Nullable Integer bodyRes) {
        this.bodyRes = bodyRes;
    }

    public void setButtonRes(@androidx.annotation.Nullable Integer buttonRes) {
        this.buttonRes = buttonRes;
    }

    public void setIconRes(@androidx.annotation.Nullable Integer iconRes) {
        this.iconRes = iconRes;
    }
}
