package feedback.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import resources.ViewTypes;

/** Base of the feedback page's icon row (layout_option_item): icon, title and the expand icon. */
public abstract class ExpandableItemBinding extends ViewDataBinding {

    public final AppCompatImageView ivIcon;
    public final AppCompatImageView ivEndIcon;
    protected int mTitleId;

    protected ExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivIcon, AppCompatImageView ivEndIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivEndIcon = ivEndIcon;
    }

    public abstract void setTitleId(int titleId);

    public static ExpandableItemBinding bind(View view) {
        return (ExpandableItemBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, ViewTypes.expandableIconItem);
    }
}
