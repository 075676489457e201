package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ab.ppskit.inter.data.VideoInfo;

import app.util3.AsyncExecutor;
import app.util3.MainThreadHelper;
import app.util3.StringUtils;

/**
 * 激励视频展示
 */
public class RewardVideoPresenter extends ValueHolder<VideoListener> implements VideoPlaybackListener<VideoListener> {

    /**
     * Context for event reports, also read from the background task through contextOf.
     */
    public Context context;
    public ContentRecord contentRecord;

    public RewardVideoPresenter(Context context, VideoListener videoListener) {
        setValue(videoListener);
        this.context = context;
    }

    public static Context contextOf(RewardVideoPresenter presenter) {
        return presenter.context;
    }

    @Override
    public void onPlay() {
        AdEventReporter.reportPlayStart(context, contentRecord);
    }

    @Override
    public void onContentLoaded(ContentRecord contentRecord) {
        this.contentRecord = contentRecord;
    }

    /**
     * Errors before onContentLoaded are dropped, since there is no record to attach them to.
     */
    @Override
    public void onError(String errorMsg) {
        if (contentRecord == null) {
            return;
        }
        this.contentRecord.o1(errorMsg);
    }

    @Override
    public void onPausePlayback() {
        AdEventReporter.reportPlayResume(context, contentRecord);
    }

    /**
     * Skips the report when playback starts at 0 or at or past the end.
     */
    @Override
    public void onProgress(final long startPos, final long videoStartDelay, final long totalVideoDuration) {
        if (startPos == 0 || startPos >= totalVideoDuration) {
            return;
        }
        // With total 10000 and start 8000, this gives 2000; a videoStartDelay of 9000 gives a
        // preload delay of 1000, and 0 gives 0.
        final long startPlayDelay = totalVideoDuration - startPos;
        final long preloadPlayDelay = ((videoStartDelay == 0 || videoStartDelay >= totalVideoDuration) ? 0 : totalVideoDuration - videoStartDelay);
        AnalysisReporter.reportVideoStartCost(context, contentRecord, startPlayDelay, preloadPlayDelay);
    }

    @Override
    public void onVideoInfo(final VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        Logger.info("RewardVideoViewPresenter", "checkVideoHash");
        AsyncExecutor.executeCal(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(videoInfo.getVideoDownloadUrl())
                        || videoInfo.l(RewardVideoPresenter.contextOf(RewardVideoPresenter.this))) {
                    MainThreadHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            getValue().onVideoInfo(videoInfo, true);
                        }
                    });

                }
            }
        });
    }

    /**
     * Play positions are narrowed to int before reporting.
     */
    @Override
    public void onBuffering(long startTime, long duration, long playTime, long totalPlayTime) {
        AdEventReporter.reportPlayPause(context, contentRecord, startTime, duration, (int) playTime, (int) totalPlayTime);
    }

    @Override
    public void onCompletion(long startTime, long duration, long playTime, long totalPlayTime) {
        AdEventReporter.reportPlayEnd(context, contentRecord, startTime, duration, (int)playTime, (int)totalPlayTime);
    }

}
