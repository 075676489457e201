// Stand-in for the huawei SDK class ClickTracker: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class ClickTracker {
    public ClickTracker() {}
    public ClickTracker(Object a0) {}
    public <R> R isTrackEnabled() { return null; }
    public <R> R setTrackEnabled(boolean a0) { return null; }
    public <R> R trackClick(app.reward.MaterialClickInfo a0) { return null; }
}
