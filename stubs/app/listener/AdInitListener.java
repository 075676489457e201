// Stand-in for the flat-ads SDK's AdInitListener (its source is not in the repo): told when the SDK is up or why not.
package app.listener;

public interface AdInitListener {
    void onSuccess();

    void onInitFail(int code, String msg);
}
