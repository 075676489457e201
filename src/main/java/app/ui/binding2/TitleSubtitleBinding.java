/*
 * Binds a shelf header: the wrapper's title and subtitle fill two text views, the subtitle is
 * hidden when empty, and a boolean flag shows or removes the view in slot 1. Each setter stores a
 * value, sets a dirty bit under the lock and requests a rebind. executeBindings takes and clears
 * the bits and redraws only what they cover. Bit 1 is the visible flag, 2 the item and 4 a full
 * rebind.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import channel.BR;
import channel.items2.ShelfItemsWrapper;
import androidx.databinding.DataBindingComponent;

public class TitleSubtitleBinding extends TitleSubtitleBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // Dirty bits of the bound variables; the highest marks a full rebind
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final View mboundView1;

    @Override
    public void executeBindings() {
        int i2;
        long j;
        String str;
        String str2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.visible;
        ShelfItemsWrapper shelfItemsWrapper = this.item;
        int i3 = 0;
        // Mask 5 is the visible bit or the full bit.
        if ((j & 5) == 0) {
            i2 = 0;
        } else {
            // A null flag unboxes to false, so with visible unset the view in slot 1 is GONE.
            boolean z = ViewDataBinding.safeUnbox(bool);
            if ((j & 5) != 0) {
                j |= z ? 16L : 8L;
            }
            // A hidden view takes no space.
            i2 = z ? View.VISIBLE : View.GONE;
        }
        // Mask 6 is the item bit or the full bit; a null wrapper leaves both strings null.
        if ((j & 6) == 0) {
            str = null;
            str2 = null;
        } else {
            if (shelfItemsWrapper != null) {
                str = shelfItemsWrapper.getTitle();
                str2 = shelfItemsWrapper.getSubTitle();
            } else {
                str = null;
                str2 = null;
            }
            // A null or empty subtitle counts as empty. For example, "" sets 8, GONE, while a
            // non-empty subtitle leaves 0, VISIBLE, so only the title shows when there is no
            // subtitle.
            boolean isEmpty = TextUtils.isEmpty(str2);
            if ((j & 6) != 0) {
                j |= isEmpty ? 64L : 32L;
            }
            if (isEmpty) {
                i3 = 8;
            }
        }
        if ((j & 5) != 0) {
            this.mboundView1.setVisibility(i2);
        }
        if ((j & 6) != 0) {
            // The subtitle's text and visibility are set together, so a cleared subtitle is also
            // hidden.
            TextViewBindingAdapter.setText(this.subtitleView, str2);
            this.subtitleView.setVisibility(i3);
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    public TitleSubtitleBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four view slots: 0 the root layout, 1 the toggled view, 2 the title, 3 the subtitle.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public TitleSubtitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        View view2 = (View) objArr[1];
        this.mboundView1 = view2;
        view2.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Overwrites the -1 above with the full bit 4, which both masks 5 and 6 include.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // The item is registered under the shelfItems id, not item.
        if (BR.visible == i) {
            setVisible((Boolean) obj);
            return true;
        } else if (BR.shelfItems != i) {
            // Unknown ids return false.
            return false;
        } else {
            setItem((ShelfItemsWrapper) obj);
            return true;
        }
    }

    @Override
    public void setVisible(Boolean bool) {
        this.visible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setItem(ShelfItemsWrapper shelfItemsWrapper) {
        this.item = shelfItemsWrapper;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.shelfItems);
        super.requestRebind();
    }
}
