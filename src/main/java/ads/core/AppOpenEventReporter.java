/*
 * Reports an app-open event: passes "rptAppOpenEvt" to the base reporter, parses the JSON string
 * into an AdEventReport, hands its E() value to the event processor's onAppOpen, then notifies the
 * callback.
 */
package ads.core;

import android.content.Context;

import app.util3.JsonUtil;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport;

import org.json.JSONException;

public class AppOpenEventReporter extends BaseEventReporter {
    public AppOpenEventReporter() {
        super("rptAppOpenEvt");
    }

    @Override
    public void execute(Context context, String slotId, String reqId, String str, a_2 callback) throws JSONException {
        AdEventReport evtInfo = JsonUtil.fromJson(str, AdEventReport.class);
        createEventProcessor(context, slotId, reqId, evtInfo).onAppOpen(evtInfo.E());
        notifyCallback(callback);
    }
}
