/*
 * Binds a loading and retry strip: a progress bar shown while loading, a status text shown when a
 * retry is needed, and an image found by the loadingImage id. Setting a LoadState or a click
 * listener records a dirty bit and requests a rebind. executeBindings then reads the current
 * state, toggles the visibility of the two views and, on a full pass, attaches the retry handler
 * to the status text. A tap on that text arrives at onItemClick, which forwards it to the
 * OnClickListener stored at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fission.BindingVariables;
import fission.ViewIds;
import app.indexclick.IndexClickListener;
import ui.state.LoadState;
import app.ui3.ViewKt;

public class LoadingRetryBinding extends LoadingImageBinding implements IndexClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ConstraintLayout constraintLayout;
    public final TextView statusText;
    public final android.view.View.OnClickListener retryClickListener;

    static {
        // Only the image is looked up by id; the constructor reads slot 1 as the progress bar and
        // slot 2 as the status text.
        sViewsWithIds.put(ViewIds.loadingImage, 3);
    }

    public LoadingRetryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LoadingRetryBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ImageView) objects[3], (ProgressBar) objects[1]);
        this.progressBar.setTag(null);
        this.constraintLayout = (ConstraintLayout) objects[0];
        this.constraintLayout.setTag(null);
        this.statusText = (TextView) objects[2];
        this.statusText.setTag(null);
        setRootTag(root);

        // This binding is passed as the ItemClickCallback with index 1, and onItemClick ignores
        // the index.
        retryClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The state is read once after the flags are taken, so one pass works from a single value
        // even if a setter runs meanwhile; that setter requests another pass.
        LoadState modelIsLOAD = this.imageModel;

        boolean modelIsRETRY = false;
        boolean modelIsLOAD1 = false;
        // flag 1: load state changed, flag 4: first binding pass
        if ((dirtyFlags & 5) != 0) {
            // For example, after setImageModel(RETRY) the flags are 1, so the bar is hidden and
            // the text shown. LOADING gives the reverse, and any other state or null hides both.
            modelIsRETRY = modelIsLOAD == LoadState.RETRY;
            modelIsLOAD1 = modelIsLOAD == LoadState.LOADING;
        }

        if ((dirtyFlags & 5) != 0) {
            ViewKt.setVisible(this.progressBar, modelIsLOAD1);
            ViewKt.setVisible(this.statusText, modelIsRETRY);
        }
        // The listener is set only on the pass after invalidateAll. Bit 2 from setClickListener
        // updates no view, because onItemClick reads the field at tap time.
        if ((dirtyFlags & 4) != 0) {
            this.statusText.setOnClickListener(retryClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, since both checks in executeBindings include it and a full
            // pass refreshes both visibility and the click handler.
            this.mDirtyFlags = 4L;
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
        if (BindingVariables.loadState == variableId) {
            setImageModel((LoadState) value);
        } else if (BindingVariables.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
        } else return false;
        return true;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public void setImageModel(@androidx.annotation.Nullable LoadState imageModel) {
        this.imageModel = imageModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.loadState);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // Copying the field to a local keeps the null check and the call on the same object, and a
        // null listener makes the tap do nothing.
        View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerNotNull = clickListener != null;
        if (clickListenerNotNull) {
            clickListener.onClick(view);
        }
    }
}
