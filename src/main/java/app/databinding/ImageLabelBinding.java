/*
 * Concrete ImageTitleBinding for a label layout. mapBindings fills four slots from the id table,
 * and the constructor passes slots 3, 2 and 1 as icon, title and subtitle and keeps slot 0 as the
 * root ConstraintLayout. The binding carries no variables, and executeBindings only clears the
 * pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fission.ViewIds;

public class ImageLabelBinding extends ImageTitleBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        // Through the slot numbers used in the constructor, descriptionText becomes subtitleView,
        // labelTitle becomes titleView and labelIcon becomes iconView, so a slot change here must
        // be matched there.
        sViewsWithIds.put(ViewIds.descriptionText, 1);
        sViewsWithIds.put(ViewIds.labelTitle, 2);
        sViewsWithIds.put(ViewIds.labelIcon, 3);
    }

    public ImageLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ImageLabelBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (AppCompatImageView) objects[3]
                , (TextView) objects[2], (TextView) objects[1]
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
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1L;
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
        // Returns true for every id and ignores the value, so callers always see the variable as
        // accepted.
        return true;
    }
}
