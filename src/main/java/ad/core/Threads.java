/*
 * Provides shared execution targets: two separate single-thread executors for background and
 * serial work, and a main-thread executor and handler. Tasks within each single-thread executor
 * run one at a time in submission order, but the two executors run independently of each other.
 */
package ad.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class Threads {

	public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
	public static final Executor serialExecutor = Executors.newSingleThreadExecutor();
	/**
	 * Always posts to the main handler, even when called from the main thread, so the task runs on
	 * a later loop pass rather than inline.
	 */
	public static final Executor mainExecutor = new Executor() {
		@Override
		public void execute(Runnable runnable) {
			Threads.getMainHandler().post(runnable);
		}
	};
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static void executeBackground(Runnable task) {
		backgroundExecutor.execute(task);
	}

	/**
	 * The delay is in milliseconds, and the task runs on the main thread.
	 */
	public static void postDelayed(Runnable runnable, int delay) {
		mainHandler.postDelayed(runnable, delay);
	}

	public static void executeSerial(Runnable task) {
		serialExecutor.execute(task);
	}

	/**
	 * Threads without a Looper get null from myLooper, so this returns false for them.
	 */
	public static boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	public static void runOnMain(Runnable task) {
		mainExecutor.execute(task);
	}
}
