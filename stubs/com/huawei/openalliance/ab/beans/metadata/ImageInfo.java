// Stand-in for the huawei SDK class ImageInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.beans.metadata;

public class ImageInfo {
    public <R> R F() { return null; }
    public int j() { return 0; }
    public <R> R k() { return null; }
    public <R> R o() { return null; }
    public <R> R p() { return null; }
    public int s() { return 0; }
    public <R> R t() { return null; }
    public <R> R v() { return null; }
}
