/*
 * Parses a JSON AnalysisEventReport. The caller and SDK packages come from the report when present
 * and from the call arguments otherwise. The content record is looked up by content id, and the
 * video start cost values s and t are reported through AdRecordManager.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import ads.db.AdDbHelper;
import app.util3.JsonUtil;
import com.huawei.openalliance.ab.ppskit.beans.inner.AnalysisEventReport;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import org.json.JSONException;

/**
 * Reports the start cost time of a video.
 */
public class VideoStartCostTimeCommand extends ApiHandler {

    public VideoStartCostTimeCommand() {
        super("rptVideoStartCostTime");
    }

    @Override
    public void execute(Context context, String pkg, String sdkpkg,
            String data, com.huawei.android.hms.ppskit.a_2 resultCallback) throws JSONException {
        AnalysisEventReport report = JsonUtil.fromJson(data, AnalysisEventReport.class);
        // Unparseable data returns without notifying the result callback.
        if (report == null) {
            return;
        }
        AdRecordManager mgr = new AdRecordManager(context);
        String cntId = report.u();
        String rptPkg = report.v();
        String rptSdk = report.w();
        String callPkg = TextUtils.isEmpty(rptPkg) ? pkg : rptPkg;
        String callSdk = TextUtils.isEmpty(rptSdk) ? sdkpkg : rptSdk;
        mgr.setSdkPackage(callSdk);

        // An empty content id passes a null record on instead of querying.
        ContentRecord record =
                TextUtils.isEmpty(cntId) ? null : AdDbHelper.getContentDao(context).queryContent(callPkg, cntId);
        // The reporting call gets the call argument pkg, while the record lookup used callPkg.
        mgr.reportVideoStartCost(pkg, record, report.s(), report.t());
        notifyResult(resultCallback);
    }
}
