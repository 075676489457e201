package click;

/**
 * A row that opens and closes an {@link ExpandableGroup}: the group hands itself over when the row
 * becomes its header. Rows implement one of the two names.
 */
public interface ExpandableListener {

    default void setToggleListener(ExpandableGroup onToggleListener) {
        attachExpandableGroup(onToggleListener);
    }

    default void attachExpandableGroup(ExpandableGroup onToggleListener) {
        setToggleListener(onToggleListener);
    }
}
