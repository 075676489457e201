/*
 * Handles "rptCloseEvt". It parses the JSON content into an AdEventReport and gets a reporter
 * chosen from the context, package, param and report. It passes three of the report's fields to
 * reportEvent, then notifies the callback.
 */
package ads.core;

import android.content.Context;

import app.util3.JsonUtil;

import com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport;

import org.json.JSONException;

public class ReportCloseEventCmd extends BaseEventReporter
{
    public ReportCloseEventCmd()
    {
        super("rptCloseEvt");
    }

    @Override
    public void execute(Context context, String packageName, String param, String content, com.huawei.android.hms.ppskit.a_2 callback)
            throws JSONException
    {
        Logger.debug("CmdReportCloseEvent", "CmdReportCloseEvent");
        AdEventReport eventReport = JsonUtil.fromJson(content, AdEventReport.class);
        BaseEventReporter2 reporter = getReporter(context, packageName, param, eventReport);
        reporter.reportEvent(eventReport.Q(), eventReport.R(), eventReport.T());
        notifyResult(callback);
    }
}
