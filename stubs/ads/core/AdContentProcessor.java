// Stand-in for AdContentProcessor, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class AdContentProcessor {
    public static class AdRequestInfo {
        public AdRequestInfo() {}

        public AdRequestInfo(android.content.Context context, String sdkVersion, Object requestOptions, boolean preload, int adType) {}
    }
}
