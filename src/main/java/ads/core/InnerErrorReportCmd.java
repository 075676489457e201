/*
 * Handles rptInnerErrorEvent by parsing an AnalysisEventReport from JSON and passing its fields,
 * together with the caller's cmdId and slotId, to ReportSender.reportInnerError.
 */
package ads.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AnalysisEventReport;

import org.json.JSONException;

import app.util3.JsonUtil;

public class InnerErrorReportCmd extends ApiHandler {
    public InnerErrorReportCmd() {
        super("rptInnerErrorEvent");
    }

    @Override // ads.core.ApiHandler
    public void handle(Context context, String cmdId, String slotId, String payload, a_2 callback) throws JSONException {
        AnalysisEventReport analysisEventReport = JsonUtil.fromJson(payload, AnalysisEventReport.class);
        // A null parse result skips both the report and the callback.
        if (analysisEventReport != null) {
            ReportSender reportSender = new ReportSender(context);
            reportSender.setSlotId(slotId);
            // Unlike the image-load handler, cmdId and slotId come only from the caller and are
            // not taken from the report.
            reportSender.reportInnerError(cmdId, analysisEventReport.n(), analysisEventReport.p(), analysisEventReport.e(), analysisEventReport.b(), null, analysisEventReport.r());
            notifyCallback(callback);
        }
    }
}
