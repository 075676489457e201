/*
 * Static entry points that forward to one shared executor bound to the main looper, so any thread
 * can schedule work on the main thread.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHelper {

    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor(new Handler(
        Looper.getMainLooper()
    ));

    public static void post(Runnable runnable) {
        mainExecutor.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        mainExecutor.postDelayed(runnable, null, delay);
    }

    /**
     * The delay here is relative milliseconds, not an absolute time; the executor adds it to the
     * current uptime.
     */
    public static void postAtTime(Runnable runnable, String token, long delay) {
        mainExecutor.postDelayed(runnable, token, delay);
    }

    public static void removeCallbacks(String token) {
        mainExecutor.removeCallbacks(token);
    }

}
