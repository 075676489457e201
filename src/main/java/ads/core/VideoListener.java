/*
 * Extends LinkedView with a callback that receives video info and whether audio is present.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.inter.data.VideoInfo;

public interface VideoListener extends LinkedView {
    void onVideoInfo(VideoInfo videoInfo, boolean hasAudio);
}
