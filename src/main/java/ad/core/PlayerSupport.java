/*
 * Reports video support. ExoPlayer availability is probed by loading the ExoVideoPlayer class, and
 * the platform check always returns true.
 */
package ad.core;

import com.my.targot.ExoVideoPlayer;

public class PlayerSupport {

    public static boolean isExoPlayerAvailable() {
        try {
            Class.forName(ExoVideoPlayer.class.getName());
            return true;
        } catch (Throwable e) {
            Logger.debug("ExoPlayer doesn't exist, add ExoPlayer dependency to play video");
            return false;
        }
    }

    public static boolean isPlatformSupported() {
        return true;
    }
}
