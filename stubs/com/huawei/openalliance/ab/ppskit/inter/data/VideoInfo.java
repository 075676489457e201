// Stand-in for the huawei SDK class VideoInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.inter.data;

public class VideoInfo {
    public <R> R getVideoDownloadUrl() { return null; }
    public boolean l(android.content.Context a0) { return false; }
}
