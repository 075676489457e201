/*
 * Handles "rptExLinkedEvent". It parses the JSON content into an AnalysisEventReport, looks up the
 * stored ContentRecord by package and the content's u() key, and sends the event through a
 * ReportSender that uses param as the request id.
 */
package ads.core;

import android.content.Context;

import ads.db.AdDbHelper;

import app.util3.JsonUtil;

import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ab.ppskit.beans.inner.AnalysisEventReport;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import org.json.JSONException;

public class ReportLinkedEventCmd extends ApiHandler
{
    public ReportLinkedEventCmd()
    {
        super("rptExLinkedEvent");
    }

    @Override
    public void execute(Context context, String packageName, String param, String content, com.huawei.android.hms.ppskit.a_2 callback)
            throws JSONException
    {
        AnalysisEventReport report = JsonUtil.fromJson(content, AnalysisEventReport.class);
        ReportSender sender = new ReportSender(context);
        sender.setRequestId(param);

        AdContentData contentData = report.h();
        String eventType = report.u();
        String eventDetail = report.n();
        String extraInfo = report.j();
        long eventTime = report.t();
        ContentRecord record = null;
        if (contentData != null)
        {
            record = AdDbHelper.getContentDao(context).queryRecord(packageName, contentData.u());
        }

        // With no content data or no stored record, the event is sent with a null record. When a
        // record is found, B() is given the report's d() value before sending.
        if (record != null)
        {
            record.B(contentData.d());
        }

        sender.report(packageName, eventType, eventDetail, eventTime, record, extraInfo);
        notifyResult(callback);
    }
}
