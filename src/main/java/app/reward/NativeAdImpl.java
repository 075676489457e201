// Written for the build: NativeAdImpl with the members its callers use.
package app.reward;

public class NativeAdImpl {
    public static Object contentData;
    public NativeAdImpl() {}
    public NativeAdImpl(com.huawei.openalliance.ab.inter.data.AdContentData a0) {}
}
