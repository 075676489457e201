/*
 * Callback for an action's start, end and integer progress updates.
 */
package ads.core;

public interface ActionCallback {

    void onStart();

    void onEnd();

    void onProgress(int progress);
}
