// Stand-in for the iab SDK class CreativeType: a plain placeholder with only the members the bundled SDK copies call.
package com.iab.omid.libraru.huawei.adsession;

public class CreativeType {
    public static final String AUDIO = "AUDIO";
    public static final String DEFINED_BY_JAVASCRIPT = "DEFINED_BY_JAVASCRIPT";
    public static final String HTML_DISPLAY = "HTML_DISPLAY";
    public static final String NATIVE_DISPLAY = "NATIVE_DISPLAY";
    public static final String VIDEO = "VIDEO";
}
