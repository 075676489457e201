/*
 * A two-thread pool shared by background tasks, such as the GAID fetch.
 */
package app.adutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    public static ExecutorService fixedExecutor = Executors.newFixedThreadPool(2);
}
