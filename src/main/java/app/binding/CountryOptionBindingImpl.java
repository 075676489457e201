/*
 * Keeps a country option row in step with its option. setOption stores the value, marks it dirty
 * and schedules a rebind; executeBindings later copies the option's selected state to the image
 * view's visibility and its title to the text view. A bit mask of dirty flags, read and cleared
 * under the object's lock, records what changed between passes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextBindingAdapter;
import app.music.BindingIds;
import app.ui3.ViewKt;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessQuadeVexOption;

public class CountryOptionBindingImpl extends CountryOptionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: option, bit 1: invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public CountryOptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root and its tagged child views into a three-slot array indexed
        // by their binding tags; sViewsWithIds is null, so no view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CountryOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            );
        // Views are found through their binding tags, so those tags are cleared, and setRootTag
        // then attaches this binding to the root so later bind calls on it reuse this instance.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The flags field starts as -1, with every bit set; this call replaces it with only the
        // invalidate-all bit 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during the pass sets fresh
        // bits that trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            boolean optionSelected = false;
        java.lang.String optionTitle = null;
            IBusinessQuadeVexOption option = mOption;

        // Mask 0x3 covers the option bit and the invalidate-all bit, so either a new option or a
        // full refresh rereads it; a null option passes false and a null title on to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (option != null) {
                optionSelected = option.isSelected();
                optionTitle = option.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewKt.setVisible(this.imageView, optionSelected);
            TextBindingAdapter.setText(this.mboundView1, optionTitle);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.option == variableId) {
            setOption((com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessQuadeVexOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessQuadeVexOption Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.option);
        super.requestRebind();
    }
}
