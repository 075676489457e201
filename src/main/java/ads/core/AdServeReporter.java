/*
 * Handles the rptAdServe event for a calling package. The JSON content is parsed into an ad event
 * report, and the task built from it runs on the calling thread. The callback is notified only
 * after run returns.
 */
package ads.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport;

import org.json.JSONException;

import app.util3.JsonUtil;

public class AdServeReporter extends BaseEventReporter
{
    public AdServeReporter() {
        super("rptAdServe");
    }
    
    @Override
    public void execute(final Context context, final String callerPackage, final String callerSdkVersion, final String content, final a_2 callback) throws JSONException {
        this.buildTask(context, callerPackage, callerSdkVersion, JsonUtil.fromJson(content, AdEventReport.class)).run();
        this.notifyCallback(callback);
    }
}
