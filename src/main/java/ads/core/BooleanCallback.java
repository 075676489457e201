/*
 * Single-method callback that receives a boolean outcome when an operation completes.
 */
package ads.core;

public interface BooleanCallback {
    public abstract void onCompleted(boolean result);
}
