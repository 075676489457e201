// Stand-in for the bytedance SDK class UpdatePackage (one channel's update): a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.geckox.model;

public class UpdatePackage {
    /** A full package or a patch of the update. */
    public static class Content {
        public long getId() { return 0; }
    }

    public String getAccessKey() { return null; }
    public String getChannel() { return null; }
    public Content getFullPackage() { return null; }
    public String getGroupName() { return null; }
    public Content getPatch() { return null; }
}
