/*
 * Declares the callbacks a download flow reports through: progress and timing reports, byte-range
 * events, block-level events keyed by a string and a DownloadBlockInfo, install and open outcomes,
 * intent and landing-page events, and plain lifecycle notifications that take no arguments. It
 * also exposes the current ContentRecord and a setter for the auto-download flag. No behavior or
 * call order is fixed here; implementations decide both.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.inner.DownloadBlockInfo;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import ads.report.ReportEvent;

import java.util.List;

public interface DownloadEventReporter {
    void onDownloadProgress(int sdkType, long progress);

    void reportTime(Long time, Integer code);

    void reportDetail(Long time, Integer code, Integer subCode, String detail);

    void onSkip();

    /**
     * The three range callbacks share one signature: start and end bound the range, and index out
     * of count places it in the series; only the method called tells skip, retry and plain range
     * apart.
     */
    void onRangeSkip(long start, long end, int index, int count);

    void onRangeRetry(long start, long end, int index, int count);

    void onRange(long start, long end, int index, int count);

    /**
     * Start and end block reports carry an index; reportBlockRetry and reportBlock take the same
     * other fields without it.
     */
    void reportBlockStart(Integer code, String key, int index, DownloadBlockInfo blockInfo, String reason, String detail, String extra);

    void reportBlockEnd(Integer code, String key, int index, DownloadBlockInfo blockInfo, String reason, String detail, String extra);

    void reportBlockRetry(Integer code, String key, DownloadBlockInfo blockInfo, String reason, String detail, String extra);

    void reportBlock(Integer code, String key, DownloadBlockInfo blockInfo, String reason, String detail, String extra);

    void reportInstall(Integer code, String key, String reason, String detail, String extra);

    void reportOpen(Integer code, String key, String reason, String detail, String extra);

    void reportLoad(Integer code, Integer subCode, String detail);

    void reportState(String key, Integer code, Integer subCode);

    void reportSize(Integer code, Integer subCode, String detail);

    void reportExtra(Integer code, Integer subCode, String reason, String detail, String extra);

    void reportPermission(String key, String detail, boolean flag);

    void reportResult(int code, int subCode, String reason, Integer type, ReportEvent reportEvent, String extra);

    void reportError(String key, String reason, String detail);

    void reportIntentOpen(String token, Object intentUri, Object extra);

    void reportLandingEvent(String token, String url, Object extra);

    void onDestroy();

    void clearCache();

    ContentRecord getContentRecord();

    void setAutoDownload(boolean autoDownload);

    void onContentLoaded(ContentRecord contentRecord);

    void onBlockListUpdated(int start, int count, List<String> blocks);

    void onPause();

    void onResume();

    void onCancel();

    void onComplete();

    void onFinish();

    void onRetry();

    void onTimeout();

    void onStatusChange(Integer status);

    void onReset();
}
