/*
 * Binds a video detail header layout: the root LinearLayout is slot 0, and twelve id-mapped views,
 * from the warning view to the thumbs-down icon, fill slots 1 to 12. The constructor passes those
 * views to the ListItemBaseBinding constructor. No variables are stored and no fields are
 * observed, so setVariable returns true for any id, and executeBindings only clears the flag set
 * by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

public class VideoDetailBinding extends ListItemBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    static {
        // These numbers fix the array index for each id, and the constructor's casts and argument
        // order depend on them.
        sViewsWithIds.put(R.id.warning, 1);
        sViewsWithIds.put(R.id.detail_title_root_layout, 2);
        sViewsWithIds.put(R.id.detail_video_title_view, 3);
        sViewsWithIds.put(R.id.detail_toggle_description_view, 4);
        sViewsWithIds.put(R.id.detail_video_info_layout, 5);
        sViewsWithIds.put(R.id.detail_view_count_view, 6);
        sViewsWithIds.put(R.id.detail_upload_date_view, 7);
        sViewsWithIds.put(R.id.detail_thumbs_up_layout, 8);
        sViewsWithIds.put(R.id.detail_thumbs_up_img_view, 9);
        sViewsWithIds.put(R.id.detail_thumbs_up_count_view, 10);
        sViewsWithIds.put(R.id.detail_thumbs_down_layout, 11);
        sViewsWithIds.put(R.id.detail_thumbs_down_img_view, 12);
    }

    public VideoDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus twelve ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments mostly run from slot 12 downward, but not strictly: slot 2
        // (detail_title_root_layout) comes sixth and slot 1 (warning) comes last.
        super(bindingComponent, root, 0, (ImageView) bindings[12], (LinearLayout) bindings[11], (TextView) bindings[10], (ImageView) bindings[9], (LinearLayout) bindings[8], (FrameLayout) bindings[2], (ImageView) bindings[4], (TextView) bindings[7], (LinearLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Bit 1 is the only flag, and it stays set until executeBindings runs.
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
        // Stores nothing and reports every id as handled.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is the whole pass; no text or image is set here.
            this.mDirtyFlags = 0;
        }
    }
}
