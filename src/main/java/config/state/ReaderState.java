/*
 * Mutable holder for a reader's ready and active flags and its size, position and limit, with
 * public fields and plain accessors.
 */
package config.state;

/**
 * State of a Reader
 */
public class ReaderState {
    public boolean ready;
    public boolean active;
    /**
     * No ordering among size, position and limit is enforced; each setter stores any value as
     * given.
     */
    public int size;
    public int position;
    public int limit;

    public boolean isReady() {
        return this.ready;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isActive() {
        return this.active;
    }
}
