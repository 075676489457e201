/*
 * Handles a request to report an exception event. It reads the event from the JSON content and
 * lets fields in the content replace the caller's package name and SDK version. It then passes the
 * event to AnalysisReporter2 and signals success through the callback. A request missing either
 * the exception id or its content gets code 500 and no report.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.android.hms.ppskit.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidSettingExceptionCmd extends ApiHandler {
    public OaidSettingExceptionCmd() {
        super("oaidSettingException");
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void handle(Context context, String appId, String adsSdkVersion, String jsonContent, ResultCallback callback) throws JSONException {
        JSONObject contentObject = new JSONObject(jsonContent);
        // optString yields "" for absent keys, so missing fields reach the isEmpty checks instead
        // of throwing.
        String exceptionId = contentObject.optString("exception_id");
        String content = contentObject.optString("content");
        String hmsPackageName = contentObject.optString("package_name");
        String hmsAdsSdkVersion = contentObject.optString("sdk_version");
        // Non-empty values from the content override the arguments; empty ones keep what the
        // caller passed.
        if (!TextUtils.isEmpty(hmsPackageName)) {
            appId = hmsPackageName;
        }
        if (!TextUtils.isEmpty(hmsAdsSdkVersion)) {
            adsSdkVersion = hmsAdsSdkVersion;
        }

        if (TextUtils.isEmpty(exceptionId) || TextUtils.isEmpty(content)) {
            ApiHandler.notifyResult(callback, "oaidSettingException", 500, " param is invalid");
            return;
        }
        Logger.infoFormat("OaidSettingExceptionCmd", " callerPkgName=%s", appId);
        Logger.infoFormat("OaidSettingExceptionCmd", " callerSdkVersion=%s", adsSdkVersion);
        Logger.infoFormat("OaidSettingExceptionCmd", " eventId=%s", exceptionId);
        AnalysisReporter2 reporter2 = new AnalysisReporter2(context);
        // Set on the reporter before reportException, using the overridden version when one was
        // given.
        reporter2.setSdkVersion(adsSdkVersion);
        reporter2.reportException(exceptionId, content);
        notifySuccess(callback);
    }
}
