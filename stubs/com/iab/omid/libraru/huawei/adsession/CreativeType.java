// Stand-in for the iab SDK class CreativeType: a plain placeholder with only the members the bundled SDK copies call.
package com.iab.omid.libraru.huawei.adsession;

public enum CreativeType {
    AUDIO, DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO
}
