// Stand-in for the ad SDK class AdWebViewClient: a plain placeholder with only the members the bundled SDK copies call.
package web;

public class AdWebViewClient {
    public AdWebViewClient() {}
    public AdWebViewClient(Object a0, android.content.Context a1, java.lang.String a2, Object a3, Object a4, Object a5, Object a6) {}
    public static interface AdWebClientCallback {
    }
}
