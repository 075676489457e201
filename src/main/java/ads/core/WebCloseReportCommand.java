/*
 * Parses an AdEventReport from JSON, builds a reporter through createReporter, forwards the close
 * type Z and duration x as a WebView close event, then notifies the result callback.
 */
package ads.core;

import android.content.Context;

import app.util3.JsonUtil;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport;

import org.json.JSONException;

/**
 * Reports WebView close events.
 */
public class WebCloseReportCommand extends BaseEventReporter {

    public WebCloseReportCommand() {
        super("reportWebClose");
    }

    @Override
    public void execute(Context context, String pkg, String sdkpkg, String data,
            com.huawei.android.hms.ppskit.a_2 resultCallback) throws JSONException {
        AdEventReport reportRequest = JsonUtil.fromJson(data, AdEventReport.class);
        InstallReporter reporter = createReporter(context, pkg, sdkpkg, reportRequest);
        reporter.onWebClose(reportRequest.Z(), reportRequest.x().longValue());
        notifyResult(resultCallback);
    }
}
