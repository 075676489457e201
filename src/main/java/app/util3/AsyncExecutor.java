package app.util3;

import android.os.Looper;
import android.util.SparseArray;

import ads.core.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pools keyed by task type.
 */
public abstract class AsyncExecutor {

    // 线程池 任务类型，0：文件；1：网络 . 2: calculate
    public static final int EXEC_TYPE_IO = 0;

    public static final int EXEC_TYPE_NET = 1;

    // 下载
    public static final int EXEC_TYPE_DOWNLOAD = 4;

    public static final int EXEC_TYPE_CAL = 2;

    // 串行任务
    public static final int EXEC_TYPE_SEQUENTIAL = 3;

    public static final int EXEC_TYPE_EVENT = 5;

    public static final int EXEC_TYPE_SYNC_CALL = 6;

    //Splash使用的线程池
    public static final int EXEC_TYPE_SPLASH_NET = 7;

    public static final int EXEC_TYPE_AG_DOWNLOAD = 8;

    public static final int EXEC_TYPE_DISK_CACHE = 10;

    public static final int EXEC_TYPE_CMD = 11;

    public static final int EXEC_TYPE_CMD_AD_REQ = 12;

    public static final int EXEC_TYPE_PRELOAD_SPLASH_NET = 13;

    public static final int EXEC_TYPE_DEVICE = 14;
    public static final int EXEC_TYPE_CHECK = 15;

    public static final int EXEC_TYPE_TV_SCREEN_OFF_ON = 16;

    /**
     * Shared type-to-pool map, null until initExecutors runs; submit and executeOn look pools up
     * here by the EXEC_TYPE_ value.
     */
    public static SparseArray<ExecutorService> executors;

    static {
        // Builds the pools when the class loads, so every later submit or execute call finds a
        // populated map.
        initExecutors();
    }

    /**
     * Returns the pool's Future so the caller can wait for or cancel the result; unlike executeOn,
     * the task is handed to the pool as is, without a TaskWrapper and without the direct shortcut.
     */
    public static <V> Future<V> submit(Callable<V> task, int type) {
        return executors.get(type).submit(task);
    }

    /**
     * 初始化线程池
     */
    public synchronized static void initExecutors() {
        // Guarded with the synchronized method so repeated calls build the map once and later
        // calls do nothing.
        if (executors == null) {

            // Pools are collected in a local map and published in one assignment at the end, so
            // the field goes from null straight to the complete map.
            SparseArray<ExecutorService> tmp = new SparseArray<>();

            ThreadPoolExecutor threadPool;

            // Core and max of 3 with an unbounded queue give a fixed three threads; a fourth task
            // waits in the queue instead of starting a thread. BaseCommand sits in the
            // ThreadFactory position of the constructor.
            threadPool = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-IO"));
            // Lets even core threads exit after 60 idle seconds, so an unused pool holds no
            // threads; the same is done for every pool below.
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_IO, threadPool);

            threadPool = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-Net"));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_NET, threadPool);

            // The queue holds at most 1000 tasks; with all three threads busy and 1000 waiting,
            // DiscardOldestPolicy drops the oldest queued task to admit the new one, so old
            // download tasks can be lost silently.
            threadPool = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(1000),
                    new BaseCommand("PPS-Download"), new ThreadPoolExecutor.DiscardOldestPolicy());
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_DOWNLOAD, threadPool);

            threadPool = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-Cal"));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_CAL, threadPool);

            // One thread at most, fed from an unbounded FIFO queue, so tasks of this type run one
            // at a time in submission order.
            threadPool = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-Seq"));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_SEQUENTIAL, threadPool);

            threadPool = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-Event"));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_EVENT, threadPool);

            threadPool = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-SyncCall", 10));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_SYNC_CALL, threadPool);

            threadPool = new ThreadPoolExecutor(0, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-SplashNet", 10));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_SPLASH_NET, threadPool);

            // The two command pools are fixed at five threads each, the largest fixed size here.
            threadPool = new ThreadPoolExecutor(5, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-Cmd"));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_CMD, threadPool);

            threadPool = new ThreadPoolExecutor(5, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-CmdAdReq", 10));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_CMD_AD_REQ, threadPool);

            threadPool = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-agDownload"));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_AG_DOWNLOAD, threadPool);

            threadPool = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("DiskCache"));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_DISK_CACHE, threadPool);

            threadPool = new ThreadPoolExecutor(0, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-PreloadSplashNet", 10));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_PRELOAD_SPLASH_NET, threadPool);


            threadPool = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-Device"));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_DEVICE, threadPool);

            threadPool = new ThreadPoolExecutor(0, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-Check"));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_CHECK, threadPool);

            threadPool = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new BaseCommand("PPS-Tv_Screen_off_On"));
            threadPool.allowCoreThreadTimeOut(true);
            tmp.put(EXEC_TYPE_TV_SCREEN_OFF_ON, threadPool);

            // Publishing only after every put keeps readers from seeing a partly filled map.
            executors = tmp;
        }
    }

    /**
     * Default path: queues on the IO pool, never inline.
     */
    public static void execute(Runnable runnable) {
        executeOn(runnable, EXEC_TYPE_IO, false);
    }

    /**
     * Runs command on the pool for type, or inline when direct is true and the caller is off the
     * main thread.
     */
    public static void executeOn(Runnable command, int type, boolean direct) {
        // A null command is ignored instead of reaching the pool.
        if (command == null) {
            return;
        }

        // direct tasks run on the calling thread unless that is the main thread
        if (direct && !isMainThread()) {
            // Inline run still goes through TaskWrapper, so direct and pooled tasks are wrapped
            // the same way; from the main thread direct is ignored and the task goes to the pool.
            new TaskWrapper(command).run();
            return;
        }

        // Type numbers are not contiguous (9 has no pool), so a lookup can miss.
        ExecutorService pool = executors.get(type);
        if (pool != null) {
            pool.execute(new TaskWrapper(command));
        } else {
            // A type without a pool, such as 9, only logs and the task never runs; no exception
            // reaches the caller.
            Logger.log("AsyncExec", "no executor for type: %s", type);
        }
    }

    public static void executeNet(Runnable runnable) {
        executeOn(runnable, EXEC_TYPE_NET, false);
    }

    /**
     * Compares the current thread with the thread of the main Looper.
     */
    public static boolean isMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            return Thread.currentThread() == mainLooper.getThread();
        } else {
            // With no main Looper, every thread is treated as not the main thread, so direct tasks
            // then always run inline.
            return false;
        }
    }

    /**
     * Goes to the bounded download pool, where overflow discards the oldest queued task.
     */
    public static void executeDownload(Runnable runnable) {
        executeOn(runnable, EXEC_TYPE_DOWNLOAD, false);
    }

    public static void executeCal(Runnable runnable) {
        executeOn(runnable, EXEC_TYPE_CAL, false);
    }

    /**
     * Serial pool: tasks submitted here run one at a time in submission order.
     */
    public static void executeSequential(Runnable runnable) {
        executeOn(runnable, EXEC_TYPE_SEQUENTIAL, false);
    }

    public static void executeEvent(Runnable runnable) {
        executeOn(runnable, EXEC_TYPE_EVENT, false);
    }

    public static void executeAgDownload(Runnable runnable) {
        executeOn(runnable, EXEC_TYPE_AG_DOWNLOAD, false);
    }

    public static void executeDevice(Runnable runnable) {
        executeOn(runnable, EXEC_TYPE_DEVICE, false);
    }

}
