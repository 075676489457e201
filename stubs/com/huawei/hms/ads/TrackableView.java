// Stand-in for the huawei SDK class TrackableView: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public interface TrackableView {
    boolean canTrack();
    void setTrackEnabled(boolean a0);
    void setTrackListener(com.huawei.hms.ads.TrackListener a0);
    void trackClick(app.reward.MaterialClickInfo a0);
}
