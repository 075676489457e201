package media.retry;

import com.google.android.exoplayer2.DefaultLoadControl;

/**
 * The player's buffering policy: ExoPlayer's default buffer sizes, with playback starting after
 * 500 ms of media (1 s after a rebuffer) so a newly loaded queue item starts quickly.
 */
public class LoadControlProvider extends DefaultLoadControl {

    public LoadControlProvider() {
        super(new com.google.android.exoplayer2.upstream.DefaultAllocator(true, 64 * 1024),
                DEFAULT_MIN_BUFFER_MS, DEFAULT_MAX_BUFFER_MS, 500, 1000,
                DEFAULT_TARGET_BUFFER_BYTES, DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS,
                DEFAULT_BACK_BUFFER_DURATION_MS, DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME);
    }
}
