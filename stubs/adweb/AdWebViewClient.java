// Stand-in for the ad SDK class AdWebViewClient: a plain placeholder with only the members the bundled SDK copies call.
package adweb;

public class AdWebViewClient {
    public static interface AdWebClientCallback {
        void onLoadFinished();
    }
}
