/*
 * Handles the reportWebLoadFinish command by parsing the JSON parameter into an AdEventReport,
 * having a processor built from it report the web load finish, then reporting a result to the
 * callback.
 */
package ads.core;

import android.content.Context;

import app.util3.JsonUtil;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport;

import org.json.JSONException;

public class ReportWebLoadFinishCmd extends BaseEventReporter {

    public ReportWebLoadFinishCmd() {
        super("reportWebLoadFinish");
    }

    @Override
    public void handle(
        Context context, String packageName, String slotId,
        String param, a_2 callback) throws JSONException {
        AdEventReport report = JsonUtil.parseJson(param, AdEventReport.class);
        createProcessor(context, packageName, slotId, report).reportWebLoadFinish();
        reportResult(callback);
    }
}
