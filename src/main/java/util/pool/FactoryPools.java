package util.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

/** Provides factory methods to more easily generate simple implementations of {@link Pool}. */
public final class FactoryPools {
    private static final String TAG = "FactoryPools";

    /**
     * Declared over Object so defaultResetter can hand out this one instance for any element type.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object){}
    };

    /** Wraps a pool, creating new instances when it is empty and resetting instances when they are released. */
    public static final class ResettingPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> delegate;

        public ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = delegate.acquire();
            // An empty delegate yields null, so the pool size bounds only idle instances, not how
            // many exist at once.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    // The factory must not return null, or getClass() throws here.
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Cleared on every acquire so throwIfReleased passes while the caller holds the
            // object.
            if (result instanceof Poolable) {
                ((Poolable) result).getReleaseGuard().setReleased(false /*released*/);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // Marked released before reset and before the delegate sees it, even if the delegate
            // then declines it.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getReleaseGuard().setReleased(true /*released*/);
            }
            resetter.reset(instance);
            // The return value is whatever the delegate reports for accepting the instance.
            return delegate.release(instance);
        }
    }

    /**
     * The unchecked cast holds because the no-op resetter never touches its argument.
     */
    public static <T> Resetter<T> defaultResetter() {
        @SuppressWarnings("unchecked")
        Resetter<T> result = (Resetter<T>) NO_OP_RESETTER;
        return result;
    }

    /**
     * Returns a new {@code Pool} implementation using the given {@code size} and {@code factory}.
     *
     * @param size The maximum number of instances to pool.
     * @param factory The factory to use to create new instances.
     * @param <T> The type of object that will be stored in the pool.
     */
    public static <T extends Poolable> Pool<T> newBoundedPool(int size, Factory<T> factory) {
        // Uses the no-op resetter, so only the release flag changes when objects return.
        return buildPool(new SynchronizedPool<T>(size), factory);
    }

    /**
     * Returns a new List<T></T> pool that will reset objects when they are returned to the pool and holds at most
     * 20 objects.
     */
    public static <T> Pool<List<T>> newListPool() {
        // Lists return empty, and at most 20 idle lists are held.
        final int defaultMaxPoolSize = 20;
        return newSizedListPool(defaultMaxPoolSize);
    }

    public static <T> Pool<List<T>> newSizedListPool(int size) {
        return buildPoolWithResetter(new SynchronizedPool<List<T>>(size),
            new Factory<List<T>>() {
                @Override
                public List<T> create() {
                    return new ArrayList<T>();
                }
            },
            new Resetter<List<T>>() {
                @Override
                public void reset(List<T> object) {
                    // Clearing keeps the ArrayList's capacity, so reused lists avoid regrowing.
                    object.clear();
                }
            });
    }

    /**
     * Returns a new {@code Pool} implementation wrapping the given pool and using the given {@code factory}.
     *
     * @param pool The pool to wrap.
     * @param factory The factory to use to create new instances when the pool is empty.
     * @param <T> The type of object that will be stored in the pool.
     */
    public static <T extends Poolable> Pool<T> buildPool(Pool<T> pool, Factory<T> factory) {
        // Only this overload requires Poolable; buildPoolWithResetter accepts any type and checks
        // Poolable at runtime.
        return buildPoolWithResetter(pool, factory, FactoryPools.<T>defaultResetter());
    }

    /**
     * Returns a new {@code Pool} implementation wrapping the given pool and using the given {@code factory} and
     * {@code resetter}.
     *
     * @param pool The pool to wrap.
     * @param factory The factory to use to create new instances when the pool is empty.
     * @param resetter The factory to use to reset objects before they re returned to the pool.
     * @param <T> The type of object that will be stored in the pool.
     */
    public static <T> Pool<T> buildPoolWithResetter(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    /** Allocates new objects when the pool is empty. */
    public interface Factory<T> {
        /** Return a new instance of the appropriate type. */
        T create();
    }

    /** Optional interface for resetting objects before they are returned to the pool. */
    public interface Resetter<T> {
        /** Reset the given object to be reused later. */
        void reset(T object);
    }

    /** Allows a class that is pooled to verify that it isn't released more than once. */
    public interface Poolable {
        /**
         * Returns the {@code ReleaseGuard} for this object so that it can track whether or not it has been released.
         */
        ReleaseGuard getReleaseGuard();
    }
}
