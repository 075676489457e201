/*
 * Handles reportShowEvent: it decodes the payload into an AdEventReport and builds a reporter for
 * it. Depending on the report's w() flag, it then reports either only the timing or the detailed
 * event, which also passes E() and d0(). Finally it signals completion on the callback.
 */
package ads.core;

import android.content.Context;

import app.util3.JsonUtil;
import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport;

import org.json.JSONException;

public class ShowEventReportCommand extends BaseEventReporter {
    public ShowEventReportCommand() {
        super("reportShowEvent");
    }

    @Override
    public void handleReport(Context context, String packageName, String cmdStr, String data, a_2 cb) throws JSONException {
        AdEventReport adEventReport = JsonUtil.fromJson(data, AdEventReport.class);
        DownloadEventReporter reporter = createReporter(context, packageName, cmdStr, adEventReport);
        if (adEventReport.w()) {
            reporter.reportTime(adEventReport.x(), adEventReport.B());
        } else {
            reporter.reportDetail(adEventReport.x(), adEventReport.B(), adEventReport.E(), adEventReport.d0());
        }
        notifyDone(cb);
    }
}
