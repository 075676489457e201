/*
 * Binds the detail control row, whose only bound value is an integer position used to start the
 * share button animation. The root layout and share button are found through their binding tags,
 * and the five other controls by id. Nothing is observed, so rebinds come only from invalidateAll
 * or setPosition. executeBindings hands the position to applyShareAnimation whenever either bit is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonex.module.share_interface.widget.ShareAnimButton;

import free.tube.premium.dzapk.R;

import androidx.databinding.DataBindingComponent;
import app.share2.ShareAnimKt;

public class DetailControlsBinding extends ShareButtonsBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 hold controls with no binding expression; slots 0 and 1, the root and the
        // share button, are not listed here.
        sViewsWithIds.put(R.id.detail_controls_playlist_append, 2);
        sViewsWithIds.put(R.id.detail_controls_background, 3);
        sViewsWithIds.put(R.id.detail_controls_popup, 4);
        sViewsWithIds.put(R.id.detail_controls_share, 5);
        sViewsWithIds.put(R.id.detail_controls_download, 6);
    }

    public DetailControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DetailControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ShareAnimButton) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; together with 0x1 from setPosition it makes up the
                // 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (90 == variableId) {
            // The cast unboxes the variable, so it must be a non-null Integer.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int position;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        position = this.position;
        if ((dirtyFlags & 0x3L) != 0) {
            // position stays 0 if setPosition was never called.
            ShareAnimKt.applyShareAnimation(this.shareButton, 0, position);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): null
    flag mapping end*/
}
