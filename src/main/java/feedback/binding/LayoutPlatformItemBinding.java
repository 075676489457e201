package feedback.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.feedback5.PlatformEntity;

/** Binding of a contact channel row (layout_platform_item): 1 the platform's icon, 2 its label. */
public class LayoutPlatformItemBinding extends EntityItemBinding {
    private final ImageView icon;
    private final TextView label;

    public LayoutPlatformItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutPlatformItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.label = (TextView) bindings[2];
        root.setTag(null);
        icon.setTag(null);
        label.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setEntity(PlatformEntity entity) {
        this.mEntity = entity;
        icon.setImageDrawable(entity == null ? null : entity.getIcon());
        label.setText(entity == null ? null : entity.getLabel());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
