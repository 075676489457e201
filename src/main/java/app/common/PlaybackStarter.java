/*
 * Captures every argument needed to open a video's detail screen, so the call can be run later
 * once a VideoDetailFragment is available.
 */
package app.common;

import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment;

import app.playqueue.PlayQueue;

public final class PlaybackStarter implements NavigationHelper.VideoDetailCallback {

    public final boolean autoPlay;
    public final boolean isPopup;
    public final PlayQueue streamInfo;
    public final int serviceId;
    public final String videoId;
    public final String videoTitle;
    public final String uploaderName;
    public final boolean isLive;

    public PlaybackStarter(final boolean autoPlay, final boolean isPopup, final PlayQueue streamInfo, final int serviceId, final String videoId, final String videoTitle, final String uploaderName, final boolean isLive) {
        this.autoPlay = autoPlay;
        this.isPopup = isPopup;
        this.streamInfo = streamInfo;
        this.serviceId = serviceId;
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.uploaderName = uploaderName;
        this.isLive = isLive;
    }

    /**
     * Passes the stored values, together with the fragment and flag given now, to
     * NavigationHelper.updateDetailFragment.
     */
    @Override
    public final void apply(final VideoDetailFragment fragment, final boolean flag) {
        NavigationHelper.updateDetailFragment(autoPlay, isPopup, streamInfo, serviceId, videoId, videoTitle, uploaderName, isLive, fragment, flag);
    }

}
