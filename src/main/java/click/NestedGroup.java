package click;

import java.util.ArrayList;
import java.util.List;

/**
 * A group made of child groups, shown one after another. It listens to its children and passes
 * their changes up, moved by the rows of the children before them.
 */
public abstract class NestedGroup implements ListItem, GroupDataObserver {

    private final List<GroupDataObserver> observers = new ArrayList<>();

    public abstract ListItem getGroup(int position);

    public abstract int getGroupCount();

    public abstract int getPosition(ListItem group);

    public int groupCount() {
        return getGroupCount();
    }

    public int itemCount() {
        return getItemCount();
    }

    @Override
    public int getItemCount() {
        int size = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            size += getGroup(i).getItemCount();
        }
        return size;
    }

    protected int getItemCountBeforeGroup(ListItem group) {
        int count = 0;
        int index = getPosition(group);
        for (int i = 0; i < index; i++) {
            count += getGroup(i).getItemCount();
        }
        return count;
    }

    @Override
    public AdapterItem<?> getItem(int position) {
        int previousPosition = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            ListItem group = getGroup(i);
            int size = group.getItemCount();
            if (size + previousPosition > position) {
                return group.getItem(position - previousPosition);
            }
            previousPosition += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public int getItemViewType(AdapterItem<?> item) {
        int previousPosition = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            ListItem group = getGroup(i);
            int position = group.getItemViewType(item);
            if (position >= 0) {
                return position + previousPosition;
            }
            previousPosition += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerDataObserver(GroupDataObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void unregisterDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }

    protected void attach(ListItem group) {
        group.registerDataObserver(this);
    }

    protected void detach(ListItem group) {
        group.unregisterDataObserver(this);
    }

    // ---- changes of this group, told to its observers ----

    public void notifyChanged() {
        notifyItemRangeChanged(0, getItemCount());
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeChanged(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeChanged(this, positionStart, itemCount, payload);
        }
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemMoved(this, fromPosition, toPosition);
        }
    }

    // ---- changes of a child, passed up ----

    @Override
    public void onChanged(ListItem group) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group), group.getItemCount());
    }

    @Override
    public void onItemInserted(ListItem group, int position) {
        notifyItemRangeInserted(getItemCountBeforeGroup(group) + position, 1);
    }

    @Override
    public void onItemChanged(ListItem group, int position) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + position, 1);
    }

    @Override
    public void onItemChanged(ListItem group, int position, Object payload) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + position, 1, payload);
    }

    @Override
    public void onItemRemoved(ListItem group, int position) {
        notifyItemRangeRemoved(getItemCountBeforeGroup(group) + position, 1);
    }

    @Override
    public void onItemRangeChanged(ListItem group, int positionStart, int itemCount) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(ListItem group, int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(ListItem group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(ListItem group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(ListItem group, int fromPosition, int toPosition) {
        int offset = getItemCountBeforeGroup(group);
        notifyItemMoved(offset + fromPosition, offset + toPosition);
    }
}
