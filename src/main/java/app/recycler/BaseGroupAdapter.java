package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import click.AdapterItem;
import click.GroupDataObserver;
import click.ItemModel;
import click.ListItem;

/**
 * RecyclerView adapter over a list of groups ({@link ListItem}): each group gives one or more rows
 * ({@link AdapterItem}), and the adapter shows them one after another. Rows choose their own layout
 * and view holder; groups tell the adapter when their rows change.
 */
public class BaseGroupAdapter<VH extends ItemModel> extends RecyclerView.Adapter<VH> implements GroupDataObserver {

    private final List<ListItem> groups = new ArrayList<>();
    /** The row that last asked for a view type, used to create its view holder. */
    private AdapterItem<VH> lastItemForViewTypeLookup;
    private int spanCount = 1;
    protected WeakReference<RecyclerView> recyclerViewRef = new WeakReference<>(null);

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return getItem(position).getSpanSize(spanCount, position);
            } catch (IndexOutOfBoundsException e) {
                return spanCount;
            }
        }
    };

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerViewRef = new WeakReference<>(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerViewRef = new WeakReference<>(null);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterItem<VH> item = lastItemForViewTypeLookup;
        if (item == null || item.getViewType() != viewType) {
            item = null;
            for (int i = 0; i < getItemCount(); i++) {
                AdapterItem<VH> candidate = (AdapterItem<VH>) getItem(i);
                if (candidate.getViewType() == viewType) {
                    item = candidate;
                    break;
                }
            }
            if (item == null) {
                throw new IllegalStateException("Could not find model for view type: " + viewType);
            }
        }
        // A row's view type is its layout (rows that name only a view type name it by its layout).
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Only the payload overload is called by RecyclerView.
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        AdapterItem<VH> item = (AdapterItem<VH>) getItem(position);
        item.bindAll(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        AdapterItem<VH> item = (AdapterItem<VH>) holder.getItem();
        if (item != null) {
            item.unbindItem(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        AdapterItem<VH> item = (AdapterItem<VH>) holder.getItem();
        return item != null && item.isRecyclable();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        AdapterItem<VH> item = (AdapterItem<VH>) getItem(holder);
        if (item != null) {
            item.onViewAttached(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        AdapterItem<VH> item = (AdapterItem<VH>) getItem(holder);
        if (item != null) {
            item.onViewDetached(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = (AdapterItem<VH>) getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getItemId();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ListItem group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    // ---- rows and groups ----

    public AdapterItem<?> getItem(int position) {
        int count = 0;
        for (ListItem group : groups) {
            int size = group.getItemCount();
            if (position < count + size) {
                return group.getItem(position - count);
            }
            count += size;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + count + " items");
    }

    public AdapterItem<?> getItemAt(int position) {
        return getItem(position);
    }

    /** The row bound to a holder, or null while it is unbound. */
    public AdapterItem<?> getItem(VH holder) {
        return holder.getItem();
    }

    /** Adapter position of a row, or -1. */
    public int getAdapterPosition(AdapterItem<?> item) {
        int count = 0;
        for (ListItem group : groups) {
            int index = group.getItemViewType(item);
            if (index >= 0) {
                return index + count;
            }
            count += group.getItemCount();
        }
        return -1;
    }

    /** Adapter position of the first row of a group, or -1. */
    public int getAdapterPosition(ListItem group) {
        int index = groups.indexOf(group);
        if (index == -1) {
            return -1;
        }
        int position = 0;
        for (int i = 0; i < index; i++) {
            position += groups.get(i).getItemCount();
        }
        return position;
    }

    public int indexOfGroup(ListItem group) {
        return groups.indexOf(group);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public int groupCount() {
        return groups.size();
    }

    public ListItem getGroup(int index) {
        return groups.get(index);
    }

    /** The group that holds the row at an adapter position. */
    public ListItem getGroupAtAdapterPosition(int position) {
        int count = 0;
        for (ListItem group : groups) {
            if (position - count < group.getItemCount()) {
                return group;
            }
            count += group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + count + " items");
    }

    public List<ListItem> getGroups() {
        return new ArrayList<>(groups);
    }

    public void add(@NonNull ListItem group) {
        int itemCountBeforeGroup = getItemCount();
        group.registerDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(itemCountBeforeGroup, group.getItemCount());
    }

    public void add(int index, @NonNull ListItem group) {
        group.registerDataObserver(this);
        groups.add(index, group);
        notifyItemRangeInserted(getAdapterPosition(group), group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends ListItem> newGroups) {
        int itemCountBeforeGroup = getItemCount();
        int additionalSize = 0;
        for (ListItem group : newGroups) {
            additionalSize += group.getItemCount();
            group.registerDataObserver(this);
        }
        groups.addAll(newGroups);
        notifyItemRangeInserted(itemCountBeforeGroup, additionalSize);
    }

    public void remove(@NonNull ListItem group) {
        int index = groups.indexOf(group);
        if (index == -1) {
            return;
        }
        int position = getAdapterPosition(group);
        groups.remove(index);
        group.unregisterDataObserver(this);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    /** Lets the adapter observe a group's changes (as add does). */
    public void register(@NonNull ListItem group) {
        group.registerDataObserver(this);
    }

    /** Puts group in place of the group shown at adapter position. */
    public void setItem(int position, @NonNull ListItem group) {
        int index = groups.indexOf(getGroupAtAdapterPosition(position));
        remove(groups.get(index));
        add(index, group);
    }

    public void removeGroup(@NonNull ListItem group) {
        remove(group);
    }

    public void removeGroupAtAdapterPosition(int position) {
        remove(getGroupAtAdapterPosition(position));
    }

    public void clear() {
        for (ListItem group : groups) {
            group.unregisterDataObserver(this);
        }
        groups.clear();
        notifyDataSetChanged();
    }

    /** Drops every group and the list it was attached to. */
    public void release() {
        clear();
        lastItemForViewTypeLookup = null;
        recyclerViewRef = new WeakReference<>(null);
    }

    /** Puts groups in place of the current ones without a diff. */
    public void replaceItems(@NonNull Collection<? extends ListItem> newGroups) {
        for (ListItem group : groups) {
            group.unregisterDataObserver(this);
        }
        groups.clear();
        for (ListItem group : newGroups) {
            group.registerDataObserver(this);
        }
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    public void update(@NonNull Collection<? extends ListItem> newGroups) {
        update(newGroups, true);
    }

    /**
     * Puts groups in place of the current ones and tells the list only the rows that changed
     * (rows are matched by isSameItem and compared by isSameContent).
     */
    public void update(@NonNull Collection<? extends ListItem> newGroups, boolean detectMoves) {
        final List<AdapterItem<?>> oldItems = flatten(groups);
        final List<AdapterItem<?>> newItems = flatten(newGroups);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                AdapterItem<?> oldItem = oldItems.get(oldItemPosition);
                AdapterItem<?> newItem = newItems.get(newItemPosition);
                return oldItem == newItem || newItem.isSameItem(oldItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                AdapterItem<?> oldItem = oldItems.get(oldItemPosition);
                AdapterItem<?> newItem = newItems.get(newItemPosition);
                return oldItem == newItem || newItem.isSameContent(oldItem);
            }
        }, detectMoves);
        for (ListItem group : groups) {
            group.unregisterDataObserver(this);
        }
        groups.clear();
        for (ListItem group : newGroups) {
            group.registerDataObserver(this);
        }
        groups.addAll(newGroups);
        result.dispatchUpdatesTo(this);
    }

    public void setItems(@NonNull Collection<? extends ListItem> newGroups) {
        update(newGroups);
    }

    public void submitList(@NonNull Collection<? extends ListItem> newGroups) {
        update(newGroups);
    }

    private static List<AdapterItem<?>> flatten(Collection<? extends ListItem> groups) {
        List<AdapterItem<?>> items = new ArrayList<>();
        for (ListItem group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                items.add(group.getItem(i));
            }
        }
        return items;
    }

    // ---- changes told by the groups ----

    private int positionOf(ListItem group) {
        return getAdapterPosition(group);
    }

    @Override
    public void onChanged(ListItem group) {
        notifyItemRangeChanged(positionOf(group), group.getItemCount());
    }

    @Override
    public void onItemInserted(ListItem group, int position) {
        notifyItemInserted(positionOf(group) + position);
    }

    @Override
    public void onItemChanged(ListItem group, int position) {
        notifyItemChanged(positionOf(group) + position);
    }

    @Override
    public void onItemChanged(ListItem group, int position, Object payload) {
        notifyItemChanged(positionOf(group) + position, payload);
    }

    @Override
    public void onItemRemoved(ListItem group, int position) {
        notifyItemRemoved(positionOf(group) + position);
    }

    @Override
    public void onItemRangeChanged(ListItem group, int positionStart, int itemCount) {
        notifyItemRangeChanged(positionOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(ListItem group, int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(positionOf(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(ListItem group, int positionStart, int itemCount) {
        notifyItemRangeInserted(positionOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(ListItem group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(ListItem group, int fromPosition, int toPosition) {
        int groupPosition = positionOf(group);
        notifyItemMoved(groupPosition + fromPosition, groupPosition + toPosition);
    }
}
