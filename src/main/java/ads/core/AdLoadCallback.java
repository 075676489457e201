/*
 * Callback interface with a start notice and a result that hands over a ViewEventListener.
 */
package ads.core;

public interface AdLoadCallback {
    void onStart();

    void onResult(ViewEventListener result);
}
