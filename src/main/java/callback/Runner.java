/*
 * Declares a runner that executes a value-returning task and returns its result.
 */
package callback;

public interface Runner {
    <T> T run(Task<T> task);
    interface Task<T> {
        T call();
    }
}
