/*
 * Binds an uploader strip of the detail screen: a root LinearLayout plus an inner layout, an
 * avatar, two text views and a subscribe button, each found by id. The layout declares no
 * variables and observes no fields. Its bind cycle only tracks the single invalidation bit, and no
 * view values are written by it. The binding therefore just gives typed access to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

public class DetailUploaderBinding extends AvatarItemBinding {

    /**
     * No included sub-layouts.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    /**
     * Maps the five child ids to slots 1 to 5. Slot 0 is taken by the root view, which is read
     * separately into rootLayout.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 0x1 is the only one used. The initial -1 keeps hasPendingBindings true until
     * invalidateAll resets it.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.detail_uploader_root_layout, 1);
        VIEWS_WITH_IDS.put(R.id.detail_uploader_thumbnail_view, 2);
        VIEWS_WITH_IDS.put(R.id.detail_sub_channel_text_view, 3);
        VIEWS_WITH_IDS.put(R.id.detail_subscribers_count, 4);
        VIEWS_WITH_IDS.put(R.id.detail_channel_subscribe, 5);
    }

    public DetailUploaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    public DetailUploaderBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Arguments follow the base constructor's parameter order: button, the two text views, the
        // inner layout, then the avatar.
        super(bindingComponent, root, 0, (Button) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[1], (CircleImageView) bindings[2]
        );

        // The root comes from slot 0, and its tag is cleared once it has been located.
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one bit so that a rebind pass is scheduled, even though that pass only
            // clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // This layout has no variables, so every variable is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    /**
     * Only resets the flags, which is enough for hasPendingBindings to turn false; nothing is
     * written to the views.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
