/*
 * Wraps a Handler to run or schedule Runnables on its thread. Each task can be tagged with a
 * string token so that pending tasks sharing the token can be cancelled together. Immediate work
 * requested on the handler's own thread runs inline, and everything else is queued by uptime.
 */
package app.util3;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class MainThreadExecutor {
    public Handler handler;

    public MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable runnable) {
        postDelayed(runnable, null, 0);
    }

    public void postDelayed(final Runnable runnable, final String token, long delay) {
        if (handler == null) {
            return;
        }

        if (runnable == null) {
            return;
        }

        // Negative delays are clamped to zero, which then allows inline execution below.
        if (delay < 0) {
            delay = 0;
        }

        TaskWrapper taskWrapper = new TaskWrapper(runnable);
        // Inline execution skips the queue, so the task runs before messages that were already
        // posted. A nonzero delay, or a call from another thread, queues the task instead.
        if (delay == 0 && isOnHandlerThread()) {
            taskWrapper.run();
        } else {
            long nowInUptimeMillis = SystemClock.uptimeMillis();
            // Uptime stops during deep sleep, so a 5000 ms delay can take longer in wall-clock
            // time.
            long butTryWhen = nowInUptimeMillis + delay;
            // On older platforms, or when building the asynchronous message throws, the fallback
            // below posts with the same token and time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    Message msg = Message.obtain(handler, taskWrapper);
                    // Asynchronous messages are not held back by synchronization barriers in the
                    // queue.
                    msg.setAsynchronous(true);
                    // Storing the token in obj lets removeCallbacksAndMessages(token) find this
                    // message.
                    msg.obj = token;
                    handler.sendMessageAtTime(msg, butTryWhen);
                    return;
                } catch (Throwable e) {
                    //ignore
                }
            }
            //兼容低版本
            handler.postAtTime(taskWrapper, token, butTryWhen);
        }

    }

    public void removeCallbacks(String token) {
        if (handler == null) {
            return;
        }

        // A null token returns early because removeCallbacksAndMessages(null) would clear every
        // pending message on the handler.
        if (token == null) {
            return;
        }

        handler.removeCallbacksAndMessages(token);
    }

    public final boolean isOnHandlerThread() {
        if (handler == null) {
            return false;
        }
        Looper looper = handler.getLooper();
        if (looper == null) {
            return false;
        }

        Thread ownThread = looper.getThread();
        return Thread.currentThread() == ownThread;
    }
}
