package ads.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport;

import app.util3.JsonUtil;

import org.json.JSONException;

public class ReportWebOpenCmd extends BaseCommand {
    public ReportWebOpenCmd() {
        super("reportWebOpen");
    }

    @Override
    public void handle(Context context, String caller, String requestUrl, String requestData, a_2 result) throws JSONException {
        AdEventReport adEventReport = JsonUtil.fromJson(requestData, AdEventReport.class);
        buildEventProcessor(context, caller, requestUrl, adEventReport).process();
        sendResult(result);
    }

}
