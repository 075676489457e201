package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;
import app.flexbox.SelectableItemEvent;
import filter.FilterItem;
import res.BindingKeys;

/**
 * Written for the build (the mapper names it, no file holds it): one option chip of a filter group
 * (layout_filter_condition_item). The root is a TextView showing the option's text in the colour and
 * background of its state; a click goes to the group's view model (onItemClick).
 */
public class LayoutFilterConditionItemBinding extends ViewDataBinding {
    private long dirtyFlags = -1L;
    public final TextView conditionText;
    public FilterItem item;
    public ItemEventHandler<FilterItem> event;
    public Boolean pitchOn;

    public LayoutFilterConditionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, (SparseIntArray) null));
    }

    private LayoutFilterConditionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        conditionText = (TextView) bindings[0];
        conditionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingKeys.entity) {
            item = (FilterItem) variable;
        } else if (variableId == BindingKeys.items) {
            event = (ItemEventHandler<FilterItem>) variable;
        } else if (variableId == BindingKeys.enabled) {
            pitchOn = (Boolean) variable;
        } else {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        final FilterItem bound = item;
        final boolean on = safeUnbox(pitchOn);
        if (bound != null) {
            conditionText.setText(bound.getFilter().getTextRes());
            conditionText.setTextColor(getColorFromResource(conditionText, bound.getStateTextRes(on)));
            conditionText.setBackgroundResource(bound.drawableFor(on));
            conditionText.setSelected(on);
        }
        final ItemEventHandler<FilterItem> handler = event;
        conditionText.setOnClickListener(handler instanceof SelectableItemEvent
                ? v -> ((SelectableItemEvent<FilterItem>) handler).onItemClick(v, bound) : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
