/*
 * Handles the "rptStartSpareSplashAd" command: parses the JSON into an AnalysisEventReport, looks
 * up the stored content record for the caller's package using the report's content data, copies
 * two values from that data onto the record, then sends the report through ReportSender tagged
 * with the caller info and notifies the callback.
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

public class SpareSplashAdReporter extends AdSlotBase {

   public SpareSplashAdReporter() {
      super("rptStartSpareSplashAd");
   }

   @Override
   public void execute(final Context context, final String packageName, final String callerInfo, final String json, final a_2 callback) throws JSONException {
      AnalysisEventReport report = JsonUtil.fromJson(json, AnalysisEventReport.class);
      ReportSender reporter = new ReportSender(context);
      reporter.setCallerInfo(callerInfo);
      AdContentData data = report.h();
      ContentRecord record = null;
      // The record stays null when the report has no content data or the database has no match,
      // and the report is still sent with that null record.
      if (data != null) {
         record = AdDbHelper.getInstance(context).queryContentRecord(packageName, data.u());
      }

      if (record != null) {
         record.B(data.d());
         record.w1(data.m());
      }

      reporter.reportStartSpareSplashAd(packageName, record, report.b(), false);
      // Runs after the report call returns, so the callback is notified only once sending did not
      // throw.
      this.notifyCallback(callback);
   }
}
