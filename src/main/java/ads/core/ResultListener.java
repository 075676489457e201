/*
 * Callback that receives a success flag, a reRun flag and a message.
 */
package ads.core;

public interface ResultListener {
    void onResult(boolean result, boolean reRun, String msg);
}
