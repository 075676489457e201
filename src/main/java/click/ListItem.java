package click;

/**
 * A group of list rows: one row ({@link AdapterItem}) or several (a nested group). The grouped
 * adapter flattens its groups into rows.
 */
public interface ListItem {

    /** Number of rows this group shows. */
    int getItemCount();

    /** The row at a position inside this group. */
    AdapterItem<?> getItem(int position);

    /** Position of a row inside this group, or -1 when it is not here. */
    int getItemViewType(AdapterItem<?> item);

    void registerDataObserver(GroupDataObserver observer);

    void unregisterDataObserver(GroupDataObserver observer);
}
