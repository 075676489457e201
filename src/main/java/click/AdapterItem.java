package click;

import android.view.View;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One list row: its layout, its view holder and how it binds. It is also a group of one row, so it
 * can be put into the grouped adapter or a nested group directly. Rows override one name of each
 * alias pair (layout: getLayoutId/getLayoutRes/getLayout; bind: bindItem/onBindItem/bindViewHolder;
 * attach: onViewAttached/onViewAttachedToWindow; ...).
 */
public abstract class AdapterItem<VH extends ItemModel> implements ListItem {

    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    private final long id;
    private GroupDataObserver parentDataObserver;

    public AdapterItem() {
        this(ID_COUNTER.decrementAndGet());
    }

    protected AdapterItem(long id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new ItemModel(itemView);
    }

    // ---- layout (one of the three is overridden) ----

    public int getLayout() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    /** The adapter's view type of this row: its layout unless told otherwise. */
    public int getViewType() {
        return getLayout();
    }

    // ---- binding ----

    /** Called when the holder is recycled: rows tear down what their bind set up. */
    public void bindHolder(VH holder) {
        holder.setItem(null);
    }

    /** Called on every bind, before the row's data is bound. */
    public void bind(VH viewHolder) {
    }

    public void bindItem(VH holder, int position) {
        onBindItem(holder, position);
    }

    public void onBindItem(VH viewHolder, int position) {
        bindViewHolder(viewHolder, position);
    }

    public void bindViewHolder(VH viewHolder, int position) {
    }

    public void bindItemWithPayloads(VH holder, int position, List<Object> payloads) {
        bindItem(holder, position);
    }

    /** Binds the holder: the whole row when payloads is empty, else only those changes. */
    public void bindAll(VH holder, int position, List<Object> payloads) {
        holder.setItem(this);
        bind(holder);
        if (payloads == null || payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            bindItemWithPayloads(holder, position, payloads);
        }
    }

    /** Called when the holder is recycled. */
    public void unbindItem(VH holder) {
        bindHolder(holder);
    }

    public boolean isRecyclable() {
        return true;
    }

    public void onViewAttached(VH viewHolder) {
        onViewAttachedToWindow(viewHolder);
    }

    public void onViewAttachedToWindow(VH viewHolder) {
    }

    public void onViewDetached(VH viewHolder) {
        onViewDetachedFromWindow(viewHolder);
    }

    public void onViewDetachedFromWindow(VH viewHolder) {
    }

    // ---- identity, used by the adapter's diff ----

    public long getId() {
        return id;
    }

    public long getItemId() {
        return getId();
    }

    /** Whether other stands for the same row (same id by default). */
    public boolean isSameItem(AdapterItem<?> other) {
        return getViewType() == other.getViewType() && getItemId() == other.getItemId();
    }

    /** Whether other shows the same content (equals by default). */
    public boolean isSameContent(AdapterItem<?> other) {
        return equals(other);
    }

    /** Columns this row takes in a grid of spanCount columns. */
    public int getSpanSize(int spanCount, int position) {
        return spanSize(spanCount, position);
    }

    public int spanSize(int spanCount, int position) {
        return spanCount;
    }

    // ---- a group of one row ----

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public AdapterItem<?> getItem(int position) {
        if (position == 0) {
            return this;
        }
        throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an item is a group of size 1");
    }

    @Override
    public int getItemViewType(AdapterItem<?> item) {
        return this == item ? 0 : -1;
    }

    @Override
    public void registerDataObserver(GroupDataObserver observer) {
        this.parentDataObserver = observer;
    }

    @Override
    public void unregisterDataObserver(GroupDataObserver observer) {
        if (parentDataObserver == observer) {
            parentDataObserver = null;
        }
    }

    /** Rebinds this row wherever it is shown. */
    public void notifyChanged() {
        if (parentDataObserver != null) {
            parentDataObserver.onItemChanged(this, 0);
        }
    }

    public void notifyChanged(Object payload) {
        if (parentDataObserver != null) {
            parentDataObserver.onItemChanged(this, 0, payload);
        }
    }
}
