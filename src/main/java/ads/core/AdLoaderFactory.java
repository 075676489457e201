/*
 * Chooses an ad load callback for the given content: an image loader when p() has no s() and no
 * c0() whose j() is "video/mp4", otherwise a video loader. It falls back to the default when the
 * data is missing or the chosen loader is unavailable.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;

public class AdLoaderFactory {
    public static AdLoadCallback createLoader(AdContentData data) {
        if (data == null || data.p() == null) {
            return new DefaultAdLoadCallback();
        }
        if (data.p().s() == null && (data.p().c0() == null || !"video/mp4".equals(data.p().c0().j()))) {
            if (ImageAdLoadCallback.isAvailable()) {
                return new ImageAdLoadCallback();
            }
        } else if (VideoAdLoadCallback.isAvailable()) {
            return new VideoAdLoadCallback();
        }
        return new DefaultAdLoadCallback();
    }
}
