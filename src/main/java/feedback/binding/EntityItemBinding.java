package feedback.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feedback5.PlatformEntity;
import resources.ViewTypes;

/** Base of the feedback page's contact-channel row (layout_platform_item): the platform's icon and label. */
public abstract class EntityItemBinding extends ViewDataBinding {

    protected PlatformEntity mEntity;

    protected EntityItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEntity(PlatformEntity entity);

    public static EntityItemBinding bind(View view) {
        return (EntityItemBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, ViewTypes.entityListItem);
    }
}
