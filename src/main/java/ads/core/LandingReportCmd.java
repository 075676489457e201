/*
 * Handles rptLandingEvent: parses an AdEventReport, builds a reporter with the inherited
 * createReporter from the context, ids and report, then sends a landing event and notifies the
 * callback.
 */
package ads.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport;

import org.json.JSONException;

import app.util3.JsonUtil;

public class LandingReportCmd extends BaseEventReporter {
    public LandingReportCmd() {
        super("rptLandingEvent");
    }

    @Override
    public void handle(Context context, String cmdId, String slotId, String payload, a_2 callback) throws JSONException {
        AdEventReport adEventReport = JsonUtil.fromJson(payload, AdEventReport.class);
        createReporter(context, cmdId, slotId, adEventReport).reportLandingEvent(adEventReport.J(), adEventReport.b0(), adEventReport.b());
        notifyCallback(callback);
    }
}
