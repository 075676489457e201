/*
 * Handles the rptAdInvalidEvt request. The cookie JSON is parsed into an AnalysisEventReport. If
 * the report carries ad content data, the matching ContentRecord is looked up by caller package
 * and data.u(). That record is passed, together with report.j() and report.l(), to
 * AdRecordManager.reportInvalidEvent.
 */
package ads.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ab.ppskit.beans.inner.AnalysisEventReport;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import ads.db.AdDbHelper;
import app.util3.JsonUtil;

import org.json.JSONException;

public class InvalidAdEventReporter extends ApiHandler {
    private static final String AD_EVENT_PATH = "rptAdInvalidEvt";

    public InvalidAdEventReporter() {
        super(AD_EVENT_PATH);
    }

    @Override
    public void handleReport(Context context, String pkg, String sdkVer, String cookie, a_2 callback) throws JSONException {
        AnalysisEventReport report = JsonUtil.fromJson(cookie, AnalysisEventReport.class);
        AdRecordManager manager = new AdRecordManager(context);
        manager.setSdkVersion(sdkVer);
        AdContentData data = report.h();
        // When h() returns null nothing is reported, but the callback is still answered
        // afterwards.
        if (data != null) {
            ContentRecord record = AdDbHelper.getInstance(context).queryContentRecord(pkg, data.u());
            // 上报无效广告事件
            manager.reportInvalidEvent(pkg, report.j(), record, report.l());
        }

        // 返回响应
        this.respond(callback);
    }
}
