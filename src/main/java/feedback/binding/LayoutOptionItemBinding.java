package feedback.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/** Binding of a feedback page row (layout_option_item): 1 the icon, 2 the title, 3 the expand icon. */
public class LayoutOptionItemBinding extends ExpandableItemBinding {
    private final TextView title;

    public LayoutOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3]);
        this.title = (TextView) bindings[2];
        root.setTag(null);
        ivIcon.setTag(null);
        ivEndIcon.setTag(null);
        title.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setTitleId(int titleId) {
        this.mTitleId = titleId;
        title.setText(titleId == 0 ? null : title.getContext().getString(titleId));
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
