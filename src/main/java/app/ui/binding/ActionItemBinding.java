/*
 * Binds a PlayQueueVideoItem into a row with a thumbnail, a label, a title text and an action
 * icon, and sends taps back to the item. setViewModel stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes a snapshot of the bits, reads the item and writes
 * the views. invalidateAll sets bit 0x2, which also attaches the two click listeners, so that
 * happens on the first bind after construction. Clicks arrive through ClickListener ids 1 and 2
 * and are passed to whatever item is current at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ClickListener;
import free.tube.premium.dzapk.R;
import app.ui3.ImageViewKt;
import androidx.appcompat.content.res.AppCompatResources;
import video.list.PlayQueueVideoItem;

public class ActionItemBinding extends ItemImageTextBinding implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener rootClickListener;
    public final View.OnClickListener actionClickListener;
    /**
     * Pending-work bits: 0x1 means the item changed and 0x2 means a full refresh. 0x4 to 0x20
     * record which side of the compact choice a pass took. Read and written under this object's
     * monitor.
     */
    public long dirtyFlags = -1;

    static {
        INCLUDED_LAYOUTS = null;
        VIEWS_WITH_IDS = null;
    }

    public ActionItemBinding(final androidx.databinding.DataBindingComponent bindingComponent
            , final View root) {
        // Five views are mapped: index 0 is the root, 1 to 4 are the icon, title, subtitle and
        // action views, in the order they reach the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 5, ActionItemBinding.INCLUDED_LAYOUTS, ActionItemBinding.VIEWS_WITH_IDS));
    }

    public ActionItemBinding(final androidx.databinding.DataBindingComponent bindingComponent
            , final View root, final Object[] bindings) {
        // Zero observed fields are declared, so onFieldChange has nothing to handle here.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2]
                , (TextView)bindings[3], (ImageView)bindings[4]);
        this.iconView.setTag(null);
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        this.setRootTag(root);
        // Ids 1 and 2 select the branch taken in onItemClick.
        this.rootClickListener = new ClickListener(this, 1);
        this.actionClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (50 == variableId) {
            handled = true;
            this.setViewModel((PlayQueueVideoItem)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(final PlayQueueVideoItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setViewModel that arrives
            // during binding marks fresh work instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PlayQueueVideoItem viewModel = this.viewModel;
        boolean compact = false;
        String label = null;
        int labelColor;
        String title;
        String thumbnailUrl;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (viewModel != null) {
                thumbnailUrl = viewModel.getThumbnailUrl();
                compact = viewModel.getCompact();
                title = viewModel.getTitle();
            }
            else {
                thumbnailUrl = null;
                title = null;
            }
            // compact adds 0x28, otherwise 0x14; of these only bit 0x10 is tested afterwards, to
            // gate the duration fetch, so a compact item never calls getDurationText.
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (compact) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
            }
            labelColor = ViewDataBinding.getColorFromResource(this.titleView
                    , compact ? R.color.compact_label_background : R.color.label_background);
        }
        else {
            title = null;
            thumbnailUrl = null;
            labelColor = 0;
        }
        final String duration = (dirtyFlags & 0x10L) != 0x0L && viewModel != null ? viewModel.getDurationText() : null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Example: with compact true, the label is the compact_label string on
            // compact_label_background. With compact false, it is the item's duration text on
            // label_background. With a null item, compact stays false and duration is null, so the
            // label is cleared.
            label = compact ? this.titleView.getResources().getString(R.string.compact_label) : duration;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            final ImageView iconView = this.iconView;
            // The same placeholder drawable is passed for both drawable arguments of loadImage.
            ImageViewKt.loadImage(iconView, thumbnailUrl, AppCompatResources.getDrawable(iconView.getContext(), R.drawable.thumbnail_placeholder)
                    , AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.thumbnail_placeholder), 0, 0, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(labelColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
            this.subtitleView.setText(title);
        }
        // Only the full-refresh bit attaches listeners; they read this.viewModel at click time, so
        // a new item needs no re-attachment.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.actionView.setOnClickListener(this.actionClickListener);
        }
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // Id 2 (action view) calls onItemLongClicked and id 1 (root) calls onItemClicked. With no
        // item set, a tap does nothing.
        switch (n) {
            default: {
                break;
            }
            case 2: {
                final PlayQueueVideoItem viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onItemLongClicked(view);
                }
                break;
            }
            case 1: {
                final PlayQueueVideoItem viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onItemClicked(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, replacing pending bits with 0x2, which every write mask in
            // executeBindings includes.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
