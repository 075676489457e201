/*
 * Listener for start and stop signals plus string messages and error text.
 */
package app.callback;

public interface StatusCallback {
    void onStart();
    void onStop();
    void onMessage(String event);
    void onError(String message);
}
