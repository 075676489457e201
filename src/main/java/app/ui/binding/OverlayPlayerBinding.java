/*
 * Concrete binding for the mini player overlay: the root FrameLayout sits in slot 0, and ten views
 * found by id fill slots 1 to 10. The constructor hands those views to the base class in its
 * parameter order. This binding stores no variables and observes no fields, so setVariable accepts
 * any id without storing it, and executeBindings only clears the dirty flag that invalidateAll
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

public class OverlayPlayerBinding extends OverlayPlayerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each number is the array index that mapBindings fills for that id; slot 0 is kept for
        // the root.
        sparseIntArray.put(R.id.overlay_background, 1);
        sViewsWithIds.put(R.id.overlay_layout, 2);
        sViewsWithIds.put(R.id.overlay_thumbnail_space, 3);
        sViewsWithIds.put(R.id.overlay_metadata_layout, 4);
        sViewsWithIds.put(R.id.overlay_title_text_view, 5);
        sViewsWithIds.put(R.id.overlay_channel_text_view, 6);
        sViewsWithIds.put(R.id.overlay_buttons_layout, 7);
        sViewsWithIds.put(R.id.overlay_play_pause_button, 8);
        sViewsWithIds.put(R.id.overlay_queue_button, 9);
        sViewsWithIds.put(R.id.overlay_close_button, 10);
    }

    public final FrameLayout rootLayout;
    public long mDirtyFlags;

    public OverlayPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public OverlayPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base parameters; for example, slot 7
        // (overlay_buttons_layout) becomes buttonsLayout and slot 10 becomes closeButton.
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[7], (TextView) bindings[6], (ImageButton) bindings[10], (RelativeLayout) bindings[2], (LinearLayout) bindings[4], (ImageButton) bindings[8], (ImageButton) bindings[9], (View) bindings[3], (TextView) bindings[5]);
        // Replaced by 1 in invalidateAll below.
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so setting a variable has no effect on the
        // views.
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false; no view is changed.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
