/*
 * Listener contract for ad reporting events: clicks, impressions, downloads, source fetches, cache
 * task state, URLs, errors, and ad start and finish. Implementations receive raw values and, where
 * available, a ContentRecord; the interface itself imposes no call order.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ab.ppskit.sourcefetch.SourceParam;

public interface ReportEventListener {
    void onClick(String adId, String contentId, long duration, String adType, String adContentData, int elapsed);

    void onDownload(ContentRecord contentRecord, int errorCode, int percent, String message, boolean isManual);

    void onError(Throwable throwable);

    void onEvent(String url, String method, String method1, String method2, int totalSlots, boolean adType, String appDistributionSwitches, String downloadPackages);

    void onImpression(String adId, Integer contentView, String contentId, ContentRecord contentRecord, boolean isDownload);

    void onSourceParam(SourceParam sourceParam, String spTag, long length, long endTime, int resultCode, String errorMsg);

    void onStart(String adId, ContentRecord contentRecord, String adType);

    void onState(CacheDownloadTask task, String contentId, long bytesDownloaded);

    void onUrl(String url);

    void onFinish(String adId, ContentRecord contentRecord, String adType);
}
