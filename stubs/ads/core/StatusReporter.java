// Stand-in for StatusReporter, the Huawei kit's action status reporter (not in the repo): a plain placeholder with
// only the members the copy calls; it reports nothing.
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

public class StatusReporter implements ReportEventListener {
    public StatusReporter(android.content.Context a0) {}

    @Override public void onClick(String adId, String contentId, long duration, String adType, String adContentData, int elapsed) { }
    @Override public void onDownload(ContentRecord contentRecord, int errorCode, int percent, String message, boolean isManual) { }
    @Override public void onError(Throwable throwable) { }
    @Override public void onEvent(String url, String method, String method1, String method2, int totalSlots, boolean adType, String appDistributionSwitches, String downloadPackages) { }
    @Override public void onImpression(String adId, Integer contentView, String contentId, ContentRecord contentRecord, boolean isDownload) { }
    @Override public void onSourceParam(com.huawei.openalliance.ab.ppskit.sourcefetch.SourceParam sourceParam, String spTag, long length, long endTime, int resultCode, String errorMsg) { }
    @Override public void onStart(String adId, ContentRecord contentRecord, String adType) { }
    @Override public void onState(CacheDownloadTask task, String contentId, long bytesDownloaded) { }
    @Override public void onUrl(String url) { }
    @Override public void onFinish(String adId, ContentRecord contentRecord, String adType) { }
}
