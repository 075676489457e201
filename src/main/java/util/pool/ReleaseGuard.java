package util.pool;

/** Throws an exception if we try to release an object from a shared pool twice. */
public abstract class ReleaseGuard {
    public ReleaseGuard() {}

    public static ReleaseGuard create() {
        return new Impl();
    }

    /** Overrides {@link ReleaseGuard} and implements logic to verify {@link #setReleased(boolean)}. */
    public static class Impl extends ReleaseGuard {
        /**
         * Volatile so a release on one thread is seen by throwIfReleased on another.
         */
        public volatile boolean released;

        @Override
        public void setReleased(final boolean isReleased) {
            this.released = isReleased;
        }

        @Override
        public void throwIfReleased() {
            // Only reports a double use; callers must invoke this check themselves.
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public abstract void setReleased(boolean isReleased);

    public abstract void throwIfReleased();
}
