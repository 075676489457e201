// Stand-in for the huawei SDK class XrKitFeatureFactory: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.featurelayer.sharedfeature.xrkit.sdk.remoteloader;

public class XrKitFeatureFactory {
    public static boolean isSolnoTraExist(android.content.Context a0) { return false; }
    public static boolean isSolnoTraExist(java.lang.Object a0) { return false; }
}
