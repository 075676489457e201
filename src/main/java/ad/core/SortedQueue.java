/*
 * Keeps tasks in descending priority order in a list, so poll always removes the highest-priority
 * task. Among equal priorities, insertion order is kept.
 */
package ad.core;

import java.util.ArrayList;

public class SortedQueue {
    //~ Instance fields --------------------------------------------------------

    public final ArrayList<Task2> items = new ArrayList<>();
    public int limit = 60;

    //~ Methods ----------------------------------------------------------------

    public static final SortedQueue create() {
        return new SortedQueue();
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int newLimit) {
        this.limit = newLimit;
    }

    /**
     * The new item goes before the first item with a strictly lower priority, so equal priorities
     * stay first-in, first-out. For example, priorities [5, 3] plus a new 3 give [5, 3, 3new], and
     * plus a 4 give [5, 4, 3].
     */
    public void insert(Task2 item) {
        int size = items.size();

        for (int i = 0; i < size; i++) {
            if (item.getPriority() > items.get(i).getPriority()) {
                items.add(i, item);

                return;
            }
        }

        items.add(item);
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    /**
     * Returns null on an empty queue instead of throwing.
     */
    public Task2 poll() {
        if (items.isEmpty()) {
            return null;
        }

        Task2 item = items.get(0);
        items.remove(0);

        return item;
    }
}
