package app.playqueue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The list of streams a player goes through and the index of the one playing. It can be
 * shuffled (the current item moves to the front, the order before is kept to undo it), grown and
 * trimmed, and it remembers per item where to resume. Each queue gets a history index when it is
 * made; a copy of a queue (through the object cache) keeps it, so the player can tell its own
 * queue coming back from a new one holding the same streams.
 */
public abstract class PlayQueue implements Serializable {

    private static final AtomicInteger HISTORY = new AtomicInteger();

    private final int historyIndex;
    private final ArrayList<StreamItem> streams;
    private ArrayList<StreamItem> backup;
    private int index;
    private boolean autoPlayNext = true;
    private transient boolean initialized;
    private transient List<Runnable> listeners;

    protected PlayQueue(int index, List<StreamItem> items) {
        this.historyIndex = HISTORY.incrementAndGet();
        this.streams = new ArrayList<>(items);
        this.index = clamp(index);
    }

    private int clamp(int value) {
        if (streams.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(value, streams.size() - 1));
    }

    // ---- what the queue is ----

    public abstract boolean isPlaylist();

    public abstract void dispose();

    /** The index from which more items should be loaded, or -1 when no load is due. */
    public int loadIndex() {
        return -1;
    }

    public int historyIndex() {
        return historyIndex;
    }

    /** Items at the end of the queue that are not played in turn. */
    public int streamsOffset() {
        return 0;
    }

    /** Items at the start of the queue that do not count in its position ("3/10"). */
    public int startIndex() {
        return 0;
    }

    public String playlistId() {
        return null;
    }

    /** Called when a player takes the queue. */
    public void init() {
        initialized = true;
    }

    /** True until a player has taken the queue (a queue fresh from the object cache). */
    public boolean isDisposed() {
        return !initialized;
    }

    // ---- index ----

    public synchronized int getIndex() {
        return index;
    }

    public int index() {
        return getIndex();
    }

    public int currentIndex() {
        return getIndex();
    }

    /** Selects an item; an index past the end wraps to the start, a negative one selects the first. */
    public synchronized void setIndex(int index) {
        if (streams.isEmpty()) {
            this.index = 0;
            notifyChanged();
            return;
        }
        if (index >= streams.size()) {
            index = index % streams.size();
        }
        this.index = Math.max(0, index);
        notifyChanged();
    }

    /** Takes the index of an equal queue (a copy of this one) without anything else. */
    public void syncIndex(int index) {
        setIndex(index);
    }

    public void offsetIndex(int offset) {
        setIndex(getIndex() + offset);
    }

    /** Moves by offset and stays inside the queue (0 re-selects the current item). */
    public synchronized void moveIndex(int offset) {
        this.index = clamp(index + offset);
        notifyChanged();
    }

    /** The item after the current one, wrapping to the first after the last. */
    public synchronized int getNextIndex() {
        if (streams.isEmpty()) {
            return 0;
        }
        return (index + 1) % streams.size();
    }

    // ---- items ----

    public synchronized StreamItem getItem() {
        return getItem(index);
    }

    public StreamItem getCurrentItem() {
        return getItem();
    }

    public StreamItem currentItem() {
        return getItem();
    }

    public synchronized StreamItem getItem(int index) {
        if (index < 0 || index >= streams.size()) {
            return null;
        }
        return streams.get(index);
    }

    public StreamItem getItemAt(int index) {
        return getItem(index);
    }

    public synchronized StreamItem endItem() {
        return streams.isEmpty() ? null : streams.get(streams.size() - 1);
    }

    public synchronized int indexOf(StreamItem item) {
        return streams.indexOf(item);
    }

    public synchronized List<StreamItem> getStreams() {
        return Collections.unmodifiableList(new ArrayList<>(streams));
    }

    public List<StreamItem> streams() {
        return getStreams();
    }

    public List<StreamItem> items() {
        return getStreams();
    }

    public synchronized int size() {
        return streams.size();
    }

    public int queueSize() {
        return size();
    }

    public synchronized boolean isEmpty() {
        return streams.isEmpty();
    }

    // ---- changes ----

    /** Called after each change of the items or of the selected index (the source loader). */
    public synchronized void addListener(Runnable listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public synchronized void removeListener(Runnable listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    private void notifyChanged() {
        if (listeners != null) {
            for (Runnable listener : new ArrayList<>(listeners)) {
                listener.run();
            }
        }
    }

    public synchronized void append(List<StreamItem> items) {
        if (backup != null) {
            backup.addAll(items);
            ArrayList<StreamItem> added = new ArrayList<>(items);
            Collections.shuffle(added);
            streams.addAll(added);
        } else {
            streams.addAll(items);
        }
        notifyChanged();
    }

    /** Puts the items right after the given index (play next). */
    public synchronized void insertStreams(int afterIndex, List<StreamItem> items) {
        int at = Math.max(0, Math.min(afterIndex + 1, streams.size()));
        streams.addAll(at, items);
        if (backup != null) {
            backup.addAll(items);
        }
        if (at <= index) {
            index += items.size();
        }
        notifyChanged();
    }

    /** Replaces every item after the current one. */
    public synchronized void replaceStreams(List<StreamItem> items) {
        if (streams.size() > index + 1) {
            streams.subList(index + 1, streams.size()).clear();
        }
        streams.addAll(items);
        backup = null;
        notifyChanged();
    }

    /** Replaces all items and selects one; false when the new list is the same as the old. */
    public synchronized boolean resetStreams(List<StreamItem> items, int newIndex) {
        boolean changed = items.size() != streams.size() || newIndex != index;
        for (int i = 0; !changed && i < items.size(); i++) {
            changed = !items.get(i).isSameAs(streams.get(i));
        }
        streams.clear();
        streams.addAll(items);
        backup = null;
        index = clamp(newIndex);
        notifyChanged();
        return changed;
    }

    public synchronized boolean remove(int removeIndex) {
        if (removeIndex < 0 || removeIndex >= streams.size()) {
            return false;
        }
        StreamItem removed = streams.remove(removeIndex);
        if (backup != null) {
            backup.remove(removed);
        }
        if (removeIndex < index || index >= streams.size()) {
            index = clamp(index - 1);
        }
        notifyChanged();
        return true;
    }

    // ---- shuffle ----

    public synchronized boolean isShuffled() {
        return backup != null;
    }

    public boolean isShuffleModeEnabled() {
        return isShuffled();
    }

    /** The current item goes first and the rest follow in random order. */
    public synchronized void shuffle() {
        if (streams.size() <= 1) {
            notifyChanged();
            return;
        }
        if (backup == null) {
            backup = new ArrayList<>(streams);
        }
        StreamItem current = streams.remove(index);
        Collections.shuffle(streams);
        streams.add(0, current);
        index = 0;
        notifyChanged();
    }

    /** Back to the order before shuffle, on the same current item. */
    public synchronized void unshuffle() {
        if (backup == null) {
            notifyChanged();
            return;
        }
        StreamItem current = getItem(index);
        streams.clear();
        streams.addAll(backup);
        backup = null;
        int restored = streams.indexOf(current);
        index = restored >= 0 ? restored : 0;
        notifyChanged();
    }

    // ---- playback state ----

    public synchronized void setProgress(int index, long progress) {
        StreamItem item = getItem(index);
        if (item != null) {
            item.setProgress(progress);
        }
    }

    public void clearProgress(int index) {
        setProgress(index, StreamItem.PROGRESS_UNSET);
    }

    public boolean isAutoPlayNext() {
        return autoPlayNext;
    }

    public void setAutoPlayNext(boolean autoPlayNext) {
        this.autoPlayNext = autoPlayNext;
    }

    /** Queues with the same streams in the same order are equal; subclasses add their own identity. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlayQueue)) {
            return false;
        }
        List<StreamItem> mine = getStreams();
        List<StreamItem> theirs = ((PlayQueue) other).getStreams();
        if (mine.size() != theirs.size()) {
            return false;
        }
        for (int i = 0; i < mine.size(); i++) {
            if (!mine.get(i).isSameAs(theirs.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return getStreams().size();
    }
}
