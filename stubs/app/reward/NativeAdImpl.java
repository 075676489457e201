// Stand-in for NativeAdImpl, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.reward;

public class NativeAdImpl {
    public static Object contentData;
    public NativeAdImpl() {}
    public NativeAdImpl(com.huawei.openalliance.ab.inter.data.AdContentData a0) {}
}
