// Written for the build: AdRenderListener with the members its callers use.
package v9;

public interface AdRenderListener {
    void onAdClose();
    void onAdError(int a0, java.lang.String a1);
    void onAdStart();
    void onError(int a0, java.lang.String a1);
    void onLoaded();
    void onShown();
}
