/*
 * Batches runnables on the main thread: every registered task runs on each flush, and flushes
 * repeat every delayMs for as long as any task remains registered. Tasks are held weakly, so a
 * task no one else references can drop out without being cancelled. A single shared flush runnable
 * lets schedule, cancel and close add or remove the same pending callback, and all access to the
 * task map is guarded by synchronizing on the runner.
 */
package ad.core;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class DelayedTaskRunner implements Closeable {
    public static final DelayedTaskRunner DEFAULT = new DelayedTaskRunner(1000);
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Keys are held weakly, and the Boolean value only marks presence.
     */
    public final WeakHashMap<Runnable, Boolean> tasks = new WeakHashMap<>();
    /**
     * Kept as one instance so removeCallbacks can match the exact runnable that was posted.
     */
    public final Runnable flushTask = this::flush;
    
    public final int delayMs;
    
    public DelayedTaskRunner(int ms) {
        delayMs = ms;
    }
    
    public static DelayedTaskRunner create(int ms) {
        return new DelayedTaskRunner(ms);
    }
    
    public final void schedule() {
        MAIN_HANDLER.postDelayed(flushTask, delayMs);
    }
    
    public void post(Runnable task) {
        synchronized (this) {
            int size = tasks.size();
            // Schedules only when a new task lands in an empty map. For example, post(A) on an
            // empty runner schedules a flush, while a following post(B) sees size 1 and relies on
            // the flush already pending.
            if (tasks.put(task, Boolean.TRUE) == null && size == 0) {
                schedule();
            }
        }
    }
    
    @Override
    public void close() {
        synchronized (this) {
            tasks.clear();
            MAIN_HANDLER.removeCallbacks(flushTask);
        }
    }
    
    public void flush() {
        synchronized (this) {
            // Iterates over a copy so a task can cancel itself or post others while it runs.
            ArrayList<Runnable> list = new ArrayList<>(tasks.keySet());
            for (Runnable r : list) {
                r.run();
            }

            // Reschedules while tasks remain, which makes each task repeat until it is cancelled
            // or collected.
            if (this.tasks.keySet().size() > 0) {
                this.schedule();
            }

        }
    }
    
    public void cancel(Runnable task) {
        synchronized (this) {
            tasks.remove(task);
            
            // Removes the pending flush once the last task is gone.
            if (tasks.size() == 0) {
                MAIN_HANDLER.removeCallbacks(flushTask);
            }
        }
    }
}
