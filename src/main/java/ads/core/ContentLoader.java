// Written for the build: ContentLoader with the members its callers use.
package ads.core;

public class ContentLoader {
    public ContentLoader() {}
    public ContentLoader(android.content.Context a0, ads.core.InterstitialAdLoadCommand.LoadCallback a1) {}
    public <R> R loadContents(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp a1) { return null; }
    public <R> R setCmd(java.lang.String a0) { return null; }
    public static interface ContentListener {
        void onAdLoaded(java.util.Map a0);
        void onError(int a0);
    }
}
