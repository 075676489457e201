/*
 * Handles the adOnRewarded event. The cookie JSON is parsed into an AdEventReport, its reward
 * fields are forwarded to the reporter from getEventReporter, and the callback is then answered
 * through respond.
 */
package ads.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport;

import app.util3.JsonUtil;

import org.json.JSONException;

public class AdRewardedEventReporter extends BaseEventReporter {
    private static final String AD_EVENT_PATH = "adOnRewarded";

    public AdRewardedEventReporter() {
        super(AD_EVENT_PATH);
    }

    @Override
    public void handleReport(Context context, String pkg, String sdkVer, String cookie, a_2 callback) throws JSONException {
        AdEventReport report = JsonUtil.fromJson(cookie, AdEventReport.class);
        // 激励回调上报
        String reward = report.b0();
        String amount = report.c0();
        // b0(), c0() and d0() are passed in that order as reportRewarded's three arguments;
        // respond runs only if reporting returns without throwing.
        getEventReporter(context, pkg, sdkVer, report).reportRewarded(reward, amount, report.d0());
        // 返回监听结果
        respond(callback);
    }
}
