/*
 * Callback that receives a string response, then a completion signal.
 */
package ads.privacy;

public interface ResultCallback {
    void onResult(String response);
    void onDone();

}
