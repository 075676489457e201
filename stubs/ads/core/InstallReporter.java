// Stand-in for InstallReporter, the Huawei kit's analysis event reporter (not in the repo): a plain placeholder
// with only the members the copy calls. It keeps the content record it is given and reports nothing.
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.inner.DownloadBlockInfo;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import ads.report.ReportEvent;

import java.util.List;

public class InstallReporter implements DownloadEventReporter {
    private ContentRecord contentRecord;

    public InstallReporter(android.content.Context a0, ads.core.LocalStore a1) {}
    public void onWebClose(int a0, long a1) { }
    public void onWebLoadFinish() { }
    public void onWebOpen() { }
    public static void reportAnalysis(java.lang.String a0, ads.core.AnalysisInfo a1, boolean a2, boolean a3, boolean a4) { }
    public static void reportApiStatistics(java.lang.String a0, java.util.List<ads.core.AnalysisInfo> a1, ads.core.AppResultCallback a2) { }
    public static void reportEvent(java.lang.String a0, ads.core.AnalysisInfo a1, boolean a2, boolean a3) { }
    public void setContentRecord(ContentRecord a0) { contentRecord = a0; }

    @Override public void onDownloadProgress(int sdkType, long progress) { }
    @Override public void reportTime(Long time, Integer code) { }
    @Override public void reportDetail(Long time, Integer code, Integer subCode, String detail) { }
    @Override public void onSkip() { }
    @Override public void onRangeSkip(long start, long end, int index, int count) { }
    @Override public void onRangeRetry(long start, long end, int index, int count) { }
    @Override public void onRange(long start, long end, int index, int count) { }
    @Override public void reportBlockStart(Integer code, String key, int index, DownloadBlockInfo blockInfo, String reason, String detail, String extra) { }
    @Override public void reportBlockEnd(Integer code, String key, int index, DownloadBlockInfo blockInfo, String reason, String detail, String extra) { }
    @Override public void reportBlockRetry(Integer code, String key, DownloadBlockInfo blockInfo, String reason, String detail, String extra) { }
    @Override public void reportBlock(Integer code, String key, DownloadBlockInfo blockInfo, String reason, String detail, String extra) { }
    @Override public void reportInstall(Integer code, String key, String reason, String detail, String extra) { }
    @Override public void reportOpen(Integer code, String key, String reason, String detail, String extra) { }
    @Override public void reportLoad(Integer code, Integer subCode, String detail) { }
    @Override public void reportState(String key, Integer code, Integer subCode) { }
    @Override public void reportSize(Integer code, Integer subCode, String detail) { }
    @Override public void reportExtra(Integer code, Integer subCode, String reason, String detail, String extra) { }
    @Override public void reportPermission(String key, String detail, boolean flag) { }
    @Override public void reportResult(int code, int subCode, String reason, Integer type, ReportEvent reportEvent, String extra) { }
    @Override public void reportError(String key, String reason, String detail) { }
    @Override public void reportIntentOpen(String token, Object intentUri, Object extra) { }
    @Override public void reportLandingEvent(String token, String url, Object extra) { }
    @Override public void onDestroy() { }
    @Override public void clearCache() { }
    @Override public ContentRecord getContentRecord() { return contentRecord; }
    @Override public void setAutoDownload(boolean autoDownload) { }
    @Override public void onContentLoaded(ContentRecord contentRecord) { }
    @Override public void onBlockListUpdated(int start, int count, List<String> blocks) { }
    @Override public void onPause() { }
    @Override public void onResume() { }
    @Override public void onCancel() { }
    @Override public void onComplete() { }
    @Override public void onFinish() { }
    @Override public void onRetry() { }
    @Override public void onTimeout() { }
    @Override public void onStatusChange(Integer status) { }
    @Override public void onReset() { }
}
