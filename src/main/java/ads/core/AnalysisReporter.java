/*
 * Builds analysis event reports and hands each one, serialised to JSON, to ReportManager under a
 * fixed event name. One method reports a pending-intent request with its scene, API name, request
 * id and slot id. The other reports a video start-cost interval with values taken from a content
 * record.
 */
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.beans.inner.AnalysisEventReport;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import app.util3.JsonUtil;

public class AnalysisReporter {
    public static void reportPendingIntent(
            Context context, int pendingIntentScene, String apiName, String requestId, String slotId) {
        AnalysisEventReport report = new AnalysisEventReport();
        report.c(pendingIntentScene);
        report.g(apiName);
        report.i(requestId);
        report.k(slotId);
        String eventData = JsonUtil.toJson(report);
        ReportManager.getInstance(context).reportEvent("rptReqAgPendingIntent", eventData, null, null);
    }

    /**
     * When contentRecord is null, the report carries only the start and end times.
     */
    public static void reportVideoStartCost(Context context, ContentRecord contentRecord, long start, long end) {
        AnalysisEventReport report = new AnalysisEventReport();
        report.d(start);
        report.f(end);
        if (null != contentRecord) {
            report.m(contentRecord.h());
            report.o(contentRecord.u0());
            report.q(contentRecord.P0());
        }
        String eventData = JsonUtil.toJson(report);
        ReportManager.getInstance(context).reportEvent("rptVideoStartCostTime", eventData, null, null);
    }
}
