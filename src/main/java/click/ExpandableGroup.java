package click;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A header row and children shown below it only while expanded. A header that is an
 * {@link ExpandableListener} is handed this group so that it can toggle it.
 */
public class ExpandableGroup extends NestedGroup {

    private final ListItem parent;
    private boolean expanded;
    private final List<ListItem> children = new ArrayList<>();

    public ExpandableGroup(ListItem expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(ListItem expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.expanded = isExpanded;
        attach(expandableItem);
        if (expandableItem instanceof ExpandableListener) {
            ((ExpandableListener) expandableItem).setToggleListener(this);
        }
    }

    @Override
    public ListItem getGroup(int position) {
        return position == 0 ? parent : children.get(position - 1);
    }

    @Override
    public int getGroupCount() {
        return 1 + (expanded ? children.size() : 0);
    }

    @Override
    public int getPosition(ListItem group) {
        if (group == parent) {
            return 0;
        }
        int index = children.indexOf(group);
        return index >= 0 ? index + 1 : -1;
    }

    @Override
    public int getItemCount() {
        int size = parent.getItemCount();
        if (expanded) {
            for (ListItem child : children) {
                size += child.getItemCount();
            }
        }
        return size;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean isExpanded) {
        if (expanded != isExpanded) {
            onToggleExpanded();
        }
    }

    /** Opens or closes the group, inserting or removing the children's rows. */
    public void onToggleExpanded() {
        int oldSize = getItemCount();
        expanded = !expanded;
        int newSize = getItemCount();
        if (oldSize > newSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        } else {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        }
    }

    public void add(ListItem group) {
        attach(group);
        int start = getItemCount();
        children.add(group);
        if (expanded) {
            notifyItemRangeInserted(start, group.getItemCount());
        }
    }

    public void addAll(Collection<? extends ListItem> groups) {
        for (ListItem group : groups) {
            add(group);
        }
    }

    public void remove(ListItem group) {
        if (!children.contains(group)) {
            return;
        }
        int start = getItemCountBeforeGroup(group);
        children.remove(group);
        detach(group);
        if (expanded) {
            notifyItemRangeRemoved(start, group.getItemCount());
        }
    }

    private boolean isVisible(ListItem group) {
        return group == parent || expanded;
    }

    @Override
    public void onItemRangeInserted(ListItem group, int positionStart, int itemCount) {
        if (isVisible(group)) {
            super.onItemRangeInserted(group, positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(ListItem group, int positionStart, int itemCount) {
        if (isVisible(group)) {
            super.onItemRangeRemoved(group, positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeChanged(ListItem group, int positionStart, int itemCount) {
        if (isVisible(group)) {
            super.onItemRangeChanged(group, positionStart, itemCount);
        }
    }

    @Override
    public void onItemChanged(ListItem group, int position) {
        if (isVisible(group)) {
            super.onItemChanged(group, position);
        }
    }

    @Override
    public void onItemChanged(ListItem group, int position, Object payload) {
        if (isVisible(group)) {
            super.onItemChanged(group, position, payload);
        }
    }

    @Override
    public void onItemRangeChanged(ListItem group, int positionStart, int itemCount, Object payload) {
        if (isVisible(group)) {
            super.onItemRangeChanged(group, positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemInserted(ListItem group, int position) {
        if (isVisible(group)) {
            super.onItemInserted(group, position);
        }
    }

    @Override
    public void onItemRemoved(ListItem group, int position) {
        if (isVisible(group)) {
            super.onItemRemoved(group, position);
        }
    }

    @Override
    public void onItemMoved(ListItem group, int fromPosition, int toPosition) {
        if (isVisible(group)) {
            super.onItemMoved(group, fromPosition, toPosition);
        }
    }
}
