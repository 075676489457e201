// Stand-in for the iab SDK class AdSessionConfiguration: a plain placeholder with only the members the bundled SDK copies call.
package com.iab.omid.libraru.huawei.adsession;

public class AdSessionConfiguration {
    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, Object impressionType, Object owner, Object mediaOwner, boolean isDeferred) { return new AdSessionConfiguration(); }
}
