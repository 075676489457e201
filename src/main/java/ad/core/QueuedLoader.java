/*
 * Base for loaders that can be placed in a SortedQueue and report a priority.
 */
package ad.core;

public abstract class QueuedLoader {
    public SortedQueue queue;
    
    public void setQueue(SortedQueue queue) {
        this.queue = queue;    
    }
    
    public SortedQueue getQueue() {
        return queue;    
    }

    public abstract int getPriority();
}
