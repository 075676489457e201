// Written for the build: WebEventCallback with the members its callers use.
package ads.web;

public interface WebEventCallback {
    void onWebClose(int a0, long a1);
    void onWebLoadFinish();
    void onWebOpen();
    void onWebProgress(int a0);
}
