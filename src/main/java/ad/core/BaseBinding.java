/*
 * Keeps an AdPresenter and an Android Context and uses them to choose a video player engine and to
 * build SdkLoader instances for video sections.
 */
package ad.core;

import android.content.Context;

import com.my.targot.AdPresenter;
import com.my.targot.ExoVideoPlayer;
import com.my.targot.NativeVideoPlayer;
import com.my.targot.VideoPlayer;

import models.AdResult;

public class BaseBinding {

    public final AdPresenter config;
    public final Context context;

    /**
     * Starts as whether ExoPlayer is available, so a new binding picks ExoVideoPlayer by default
     * wherever it can.
     */
    public boolean useNewSdk = PlayerSupport.isExoPlayerAvailable();

    public BaseBinding(AdPresenter config, Context context) {
        this.config = config;
        this.context = context;
    }

    public static BaseBinding create(AdPresenter config, Context context) {
        return new BaseBinding(config, context);
    }

    /**
     * ExoVideoPlayer gets the stored context, while NativeVideoPlayer is created without it.
     */
    public VideoPlayer getEngine() {
        return useNewSdk
                ? ExoVideoPlayer.create(context)
                : NativeVideoPlayer.create();
    }

    public SdkLoader createLoader(VideoSection<AdResult> videoSection) {
        return SdkLoader.create(videoSection, config, context);
    }

    /**
     * The request is ANDed with availability, so passing true where ExoPlayer is missing leaves
     * the flag false and getEngine falls back to NativeVideoPlayer.
     */
    public void setNewSdk(boolean useNewSdk) {
        this.useNewSdk = useNewSdk && PlayerSupport.isExoPlayerAvailable();
    }
}
