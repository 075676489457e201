// Stand-in for the huawei SDK class GifDrawable: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class GifDrawable {
    public <R> R setPlayCallback(com.huawei.hms.ads.PlayCallback a0) { return null; }
}
