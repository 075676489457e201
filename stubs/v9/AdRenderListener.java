// Stand-in for AdRenderListener, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package v9;

public interface AdRenderListener {
    void onAdClose();
    void onAdError(int a0, java.lang.String a1);
    void onAdStart();
    void onError(int a0, java.lang.String a1);
    void onLoaded();
    void onShown();
}
