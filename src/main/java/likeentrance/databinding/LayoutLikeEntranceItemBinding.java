package likeentrance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_like_entrance_item: the library's "Liked videos" row, whose label (the video
 * count) is its one variable. Slot 0 is the root, slot 1 the label view.
 */
public abstract class LayoutLikeEntranceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    @Nullable
    protected String mLabel;

    protected LayoutLikeEntranceItemBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }

    @NonNull
    public static LayoutLikeEntranceItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public abstract void setLabel(@Nullable String label);
}
