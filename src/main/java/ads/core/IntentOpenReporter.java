/*
 * Handles the rptIntentOpenEvt report. It parses the event JSON into an AdEventReport and gets a
 * DownloadEventReporter for that record and event type. It forwards an intent-open report only
 * when the event carries a token, and then finishes the callback.
 */
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport;

import app.util3.JsonUtil;

import org.json.JSONException;

public class IntentOpenReporter extends BaseEventReporter {
    public IntentOpenReporter() {
        super("rptIntentOpenEvt");
    }

    @Override
    public void report(Context context, String contentRecord, String eventType, String eventContent,
            com.huawei.android.hms.ppskit.a_2 callback) throws JSONException {
        AdEventReport event = JsonUtil.fromJson(eventContent, AdEventReport.class);
        DownloadEventReporter downloadReporter = getDownloadReporter(context, contentRecord, eventType, event);
        String downloadToken = event.J();
        // Without a token nothing is reported, but the callback is still finished.
        if (downloadToken != null) {
            downloadReporter.reportIntentOpen(downloadToken, event.U(), event.V());
        }
        finish(callback);
    }
}
