package click;

/**
 * Told by a {@link ListItem} group when its rows change; positions are inside that group. The
 * grouped adapter and nested groups listen this way and pass the change up, moved by the group's
 * offset.
 */
public interface GroupDataObserver {

    void onChanged(ListItem group);

    void onItemInserted(ListItem group, int position);

    void onItemChanged(ListItem group, int position);

    void onItemChanged(ListItem group, int position, Object payload);

    void onItemRemoved(ListItem group, int position);

    void onItemRangeChanged(ListItem group, int positionStart, int itemCount);

    void onItemRangeChanged(ListItem group, int positionStart, int itemCount, Object payload);

    void onItemRangeInserted(ListItem group, int positionStart, int itemCount);

    void onItemRangeRemoved(ListItem group, int positionStart, int itemCount);

    void onItemMoved(ListItem group, int fromPosition, int toPosition);
}
