/*
 * Wires the music charts header views to a binding but updates none of them: the title and icon
 * are found by id, and the view model is only stored. executeBindings just clears the dirty flags,
 * so hasPendingBindings turns false after one pass.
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

import app.music.BindingIds;
import app.music.OptionDialogTitleId;

import com.ixvonex.module.music_impl.sub_page.viewmodel.MusicChartsViewModel;

public class MusicChartsBindingImpl extends MusicChartsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Title and icon carry no binding tags, so mapBindings places them by view id into slots 1
        // and 2, which the constructor casts to TextView and AppCompatImageView.
        sViewsWithIds.put(OptionDialogTitleId.title, 1);
        sViewsWithIds.put(OptionDialogTitleId.icon, 2);
    }
    // bit 1: invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public MusicChartsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MusicChartsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
        // Only BindingIds.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.ixvonex.module.music_impl.sub_page.viewmodel.MusicChartsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind, so no
     * executeBindings pass follows from this call.
     */
    public void setViewModel(@Nullable com.ixvonex.module.music_impl.sub_page.viewmodel.MusicChartsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
}
