// Stand-in for WebEventCallback, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.web;

public interface WebEventCallback {
    void onWebClose(int a0, long a1);
    void onWebLoadFinish();
    void onWebOpen();
    void onWebProgress(int a0);
}
