/*
 * Callback pair with no arguments, for start and stop events.
 */
package ads.core;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
