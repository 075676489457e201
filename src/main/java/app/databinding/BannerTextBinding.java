/*
 * Binds a banner title string into a text view inside a ConstraintLayout root that also holds an
 * icon and two dividers. setText, or setVariable with the title id, stores the string and sets bit
 * 1, while invalidateAll sets bit 2. executeBindings writes the text when either bit is set. The
 * icon and dividers are only located here, never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.resources.BindingVariables;
import app.resources.ViewIds;

public class BannerTextBinding extends BannerIconBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 means the title changed and bit 2 means a full refresh. The initial -1 is replaced by
     * the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout container;
    public final TextView textView;

    static {
        // Views with ids go to binding slots 2 to 4, after the root at slot 0 and the tagged text
        // view at slot 1. This is why mapBindings needs five slots.
        BannerTextBinding.sViewsWithIds.put(ViewIds.icon, 2);
        sViewsWithIds.put(ViewIds.divider, 3);
        sViewsWithIds.put(ViewIds.divider2, 4);
    }

    public BannerTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // Setters for binding variables

    @Override
    public void setText(@Nullable String text) {
        super.text = text;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    public BannerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon and the two dividers are passed up to the base binding from slots 2, 3 and 4.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[2], (View)bindings[3], (View)bindings[4]);
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag(null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.title == variableId) {
            this.setText((String)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = super.text;
        // Mask 3 covers both bits, so a title change (1) or a full refresh (2) rewrites the text.
        // A null title is passed through as is.
        long dirtyFlagsOr3 = dirtyFlags & 3L;
        if (dirtyFlagsOr3 != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
