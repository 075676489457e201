/*
 * Rewarded ad on top of BaseAd that adds video state: a source built from the content data when
 * possible, a cached VideoInfo, and caller-set muted and playable flags.
 */
package app.reward;

import com.huawei.openalliance.ab.beans.metadata.MetaData;
import com.huawei.openalliance.ab.beans.metadata.VideoInfo;
import com.huawei.openalliance.ab.inter.data.AdContentData;
import com.huawei.openalliance.ab.inter.data.t_2;

import java.io.Serializable;

public class AwardAd extends BaseAd implements Serializable {
    private static final long SERIAL_VERSION_UID = 30424300;
    /**
     * Java serialization reads this field name; changing the value stops previously stored
     * instances from being read back.
     */
    private static final long serialVersionUID = SERIAL_VERSION_UID;
    private static final String AD_TYPE_NAME = "AwardAd";

    private VideoInfo videoInfo;
    private boolean muted = false;
    private t_2 videoSource;
    private boolean playable;

    public AwardAd(AdContentData contentData) {
        super(contentData);
        // Builds videoSource only when contentData.z() is non-null and contentData.A() is
        // non-zero; otherwise it stays null until setVideoSource.
        if (!(contentData.z() == null || contentData.A() == 0)) {
            this.videoSource = new t_2(contentData.z(), contentData.A());
        }
    }

    private VideoInfo getVideoInfo() {
        MetaData metaData;
        // Caches the metadata's VideoInfo on first success; while getMetaData() returns null, each
        // call retries and returns null.
        if (this.videoInfo == null && (metaData = getMetaData()) != null) {
            this.videoInfo = metaData.t();
        }
        return this.videoInfo;
    }

    public t_2 getVideoSource() {
        return this.videoSource;
    }

    public boolean isPlayable() {
        return this.playable;
    }

    public void setVideoSource(t_2 videoSource) {
        this.videoSource = videoSource;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean hasVideoInfo() {
        AdContentData adContentData = this.contentData;
        if (adContentData != null) {
            // Overwrites the cached videoInfo on every call, including with null, so a later
            // getVideoInfo sees this result; with no content data the earlier cache decides the
            // answer.
            this.videoInfo = adContentData.K0();
        }
        return this.videoInfo != null;
    }

    public boolean isMuted() {
        return this.muted;
    }
}
