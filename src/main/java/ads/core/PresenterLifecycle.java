/*
 * Lifecycle callbacks a presenter receives: start, stop and destroy.
 */
package ads.core;

public interface PresenterLifecycle {
    void onStart();

    void onStop();

    void onDestroy();
}
