// Stand-in for the bytedance SDK class UpdatePackage: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.geckox.model;

public class UpdatePackage {
    public static <R> R getAccessKey() { return null; }
    public static com.bytedance.sdk.openadsok.preload.geckox.statistic.model.PackageStatistic getChannel() { return null; }
    public static <R> R getFullPackage() { return null; }
    public static <R> R getGroupName() { return null; }
    public static <R> R getPatch() { return null; }
}
