/*
 * Receives a string result on success or on failure.
 */
package ads.core;

public interface PackageResultListener {
    void onSuccess(String result);

    void onFailure(String result);
}
