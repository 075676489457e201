package click;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A section: a list of child groups shown in order, which can be added to and removed from.
 */
public class PlaylistItemList extends NestedGroup {

    private final List<ListItem> children = new ArrayList<>();
    private ListItem header;
    private ListItem placeholder;

    public PlaylistItemList() {
    }

    public PlaylistItemList(ListItem header) {
        setHeader(header);
    }

    public PlaylistItemList(Collection<? extends ListItem> groups) {
        addAll(groups);
    }

    @Override
    public ListItem getGroup(int position) {
        return children.get(position);
    }

    @Override
    public int getGroupCount() {
        return children.size();
    }

    @Override
    public int getPosition(ListItem group) {
        return children.indexOf(group);
    }

    public List<ListItem> getGroups() {
        return children;
    }

    public int getSize() {
        return children.size();
    }

    public void add(ListItem group) {
        add(children.size(), group);
    }

    public void add(int index, ListItem group) {
        attach(group);
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += children.get(i).getItemCount();
        }
        children.add(index, group);
        notifyItemRangeInserted(start, group.getItemCount());
        showPlaceholder();
    }

    public void addAll(Collection<? extends ListItem> groups) {
        if (groups.isEmpty()) {
            return;
        }
        int start = getItemCount();
        int count = 0;
        for (ListItem group : groups) {
            attach(group);
            count += group.getItemCount();
        }
        children.addAll(groups);
        notifyItemRangeInserted(start, count);
        showPlaceholder();
    }

    public void remove(ListItem group) {
        int index = children.indexOf(group);
        if (index < 0) {
            return;
        }
        int start = getItemCountBeforeGroup(group);
        children.remove(index);
        detach(group);
        notifyItemRangeRemoved(start, group.getItemCount());
        showPlaceholder();
    }

    /** Removes a row: from this list, or from the child group that holds it. */
    public void removeItem(ListItem item) {
        if (children.contains(item)) {
            remove(item);
            return;
        }
        for (ListItem child : new ArrayList<>(children)) {
            if (child instanceof PlaylistItemList && child.getItemViewType((AdapterItem<?>) item) >= 0) {
                ((PlaylistItemList) child).removeItem(item);
                return;
            }
        }
    }

    /** Puts a header row above the children, in place of any earlier one. */
    public void setHeader(ListItem header) {
        if (this.header != null) {
            remove(this.header);
        }
        this.header = header;
        add(0, header);
    }

    public void removeAll(Collection<? extends ListItem> groups) {
        for (ListItem group : new ArrayList<>(groups)) {
            remove(group);
        }
    }

    /** Replaces all children. */
    public void update(Collection<? extends ListItem> groups) {
        clear();
        addAll(groups);
    }

    /** Removes the rows; a header stays, and the placeholder shows in their place. */
    public void clear() {
        List<ListItem> rows = new ArrayList<>(children);
        rows.remove(header);
        rows.remove(placeholder);
        removeAll(rows);
    }

    /** A row shown below the header while the list has no other rows. */
    public void setPlaceholder(ListItem placeholder) {
        if (this.placeholder != null) {
            ListItem old = this.placeholder;
            this.placeholder = null;
            remove(old);
        }
        this.placeholder = placeholder;
        showPlaceholder();
    }

    private void showPlaceholder() {
        if (placeholder == null) {
            return;
        }
        boolean shown = children.contains(placeholder);
        int rows = children.size() - (shown ? 1 : 0) - (children.contains(header) ? 1 : 0);
        if (rows == 0 && !shown) {
            add(placeholder);
        } else if (rows > 0 && shown) {
            remove(placeholder);
        }
    }
}
