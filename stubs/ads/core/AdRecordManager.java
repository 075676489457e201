// Stand-in for AdRecordManager, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

// The kit's analysis reporter: the report events it takes are not recorded here.
public class AdRecordManager implements ReportEventListener {
    protected android.content.Context context;
    public AdRecordManager() {}
    public AdRecordManager(android.content.Context a0) { this.context = a0; }
    /** Records a task failure of the kit's executors; the stand-in keeps none. */
    public void record(Throwable error) {}
    public ads.core.AnalysisInfo createAnalysisInfo(boolean a0, Object a1) { return null; }
    public <R> R reportInvalidEvent(java.lang.String a0, java.lang.Object a1, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a2, java.lang.Object a3) { return null; }
    public <R> R reportVideoStartCost(java.lang.String a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1, java.lang.Object a2, long a3) { return null; }
    public <R> R setSdkPackage(java.lang.String a0) { return null; }
    public <R> R setSdkVersion(java.lang.String a0) { return null; }
    public ads.core.AnalysisInfo createApiAnalysisInfo(String pkgName, boolean a1) { return null; }
    /** The extra content of a report: the extra fields as JSON. */
    public String buildExtraContent(org.json.JSONObject extra, Integer adType) { return extra.toString(); }
    public void onLimitOaidChanged(String eventKey) {}
    @Override public void onClick(String adId, String contentId, long duration, String adType, String adContentData, int elapsed) {}
    @Override public void onDownload(com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord contentRecord, int errorCode, int percent, String message, boolean isManual) {}
    @Override public void onError(Throwable throwable) {}
    @Override public void onEvent(String url, String method, String method1, String method2, int totalSlots, boolean adType, String appDistributionSwitches, String downloadPackages) {}
    @Override public void onImpression(String adId, Integer contentView, String contentId, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord contentRecord, boolean isDownload) {}
    @Override public void onSourceParam(com.huawei.openalliance.ab.ppskit.sourcefetch.SourceParam sourceParam, String spTag, long length, long endTime, int resultCode, String errorMsg) {}
    @Override public void onStart(String adId, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord contentRecord, String adType) {}
    @Override public void onState(CacheDownloadTask task, String contentId, long bytesDownloaded) {}
    @Override public void onUrl(String url) {}
    @Override public void onFinish(String adId, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord contentRecord, String adType) {}
}
