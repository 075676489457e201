/*
 * Command handler that parses a JSON image-load-failure report and resolves the command and slot
 * ids. It loads the stored ContentRecord when there is a content id, then passes the failure to
 * ReportSender and notifies the callback.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AnalysisEventReport;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import org.json.JSONException;

import ads.db.AdDbHelper;
import app.util3.JsonUtil;

public class ImageLoadFailedReportCmd extends BaseEventReporter {
    public ImageLoadFailedReportCmd() {
        super("rptImageLoadFailedEvent");
    }

    @Override
    public void handle(Context context, String cmdId, String slotId, String payload, a_2 callback) throws JSONException {
        Logger.debug("cmdReportImageLoadFailedEvent", "cmdReportImageLoadFailedEvent");
        AnalysisEventReport analysisEventReport = JsonUtil.fromJson(payload, AnalysisEventReport.class);
        // An unparseable or empty payload returns silently, without invoking the callback.
        if (analysisEventReport == null) {
            return;
        }
        ReportSender reportSender = new ReportSender(context);
        String contentId = analysisEventReport.u();
        String reportCmdId = analysisEventReport.v();
        String reportSlotId = analysisEventReport.w();
        // Values carried in the report take precedence over the caller's
        if (!TextUtils.isEmpty(reportCmdId)) {
            cmdId = reportCmdId;
        }
        // The slot id falls back to the caller's value only when the report's value is empty.
        if (TextUtils.isEmpty(reportSlotId)) {
            reportSlotId = slotId;
        }
        reportSender.setSlotId(reportSlotId);
        ContentRecord contentRecord = null;
        // Without a content id no lookup happens and the failure is sent with a null record; the
        // lookup uses cmdId after any replacement above.
        if (!TextUtils.isEmpty(contentId)) {
            contentRecord = AdDbHelper.getInstance(context).getContentRecord(cmdId, contentId);
        }
        reportSender.reportImageLoadFailed(analysisEventReport.b(), analysisEventReport.n(), contentRecord, false);
        notifyCallback(callback);
    }
}
