/*
 * Declares the callbacks an ad view reports through: playback start, progress and time updates,
 * errors, mute changes, completion, clicks, loaded ad content and view state changes.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

public interface AdViewCallback<V extends WebEventListener> {
    void onStart();

    void onProgress(long time, int percent);

    void onError(String errMsgId);

    void onMuteChanged(boolean isMute);

    void onComplete();

    void onClick(String link);

    void onAdLoaded(ads.model.AdInfo ad, ContentRecord content);

    void onTimeUpdate(long t, int duration, Integer percent);

    void onStateChanged(ads.view.ViewState newState);
}
