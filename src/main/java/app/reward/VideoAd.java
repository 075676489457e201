/*
 * An AdInfo that also exposes its Video through getVideo.
 */
package app.reward;

import java.io.Serializable;

public interface VideoAd extends AdInfo, Serializable {
    Video getVideo();
}
