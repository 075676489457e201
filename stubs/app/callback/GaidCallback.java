// Stand-in for the flat-ads SDK's GaidCallback (its source is not in the repo): told the advertising id or why none came.
package app.callback;

public interface GaidCallback {
    void onSuccess(String gaid);

    void onFailure(String message);
}
