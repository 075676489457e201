// Stand-in for ApiHandler, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ApiHandler {
    public java.lang.String apiName;
    public ApiHandler() {}
    public ApiHandler(java.lang.String a0) { apiName = a0; }
    public java.lang.String execute(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws org.json.JSONException { return null; }
    public void execute(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.a_2 a4) throws org.json.JSONException { }
    public <R> R getInstallTime() { return null; }
    public int getPriority() { return 0; }
    public int getType() { return 0; }
    public void handle(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.ResultCallback a4) throws org.json.JSONException { }
    public void handle(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.a_2 a4) throws org.json.JSONException { }
    public void handleReport(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.a_2 a4) throws org.json.JSONException { }
    public void handleRequest(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.a_2 a4) throws org.json.JSONException { }
    public void notifyCallback(com.huawei.android.hms.ppskit.a_2 a0) { }
    public void respond(com.huawei.android.hms.ppskit.a_2 a0) { }
    public void notifySuccess(com.huawei.android.hms.ppskit.ResultCallback a0) { }
    public static <R> R notifyResult(com.huawei.android.hms.ppskit.ResultCallback a0, java.lang.String a1, int a2, java.lang.String a3) {
        if (a0 != null) a0.onCallResult(a1, a2, a3);
        return null;
    }
    public void notifyResult(com.huawei.android.hms.ppskit.a_2 a0) { }
    public void notifySuccess(ads.core.ResultCallback a0) { }
    public com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord queryContentRecord(java.lang.String a0, java.lang.String a1) { return null; }
    public void reply(com.huawei.android.hms.ppskit.a_2 a0, java.lang.Object a1, int a2, java.lang.String a3) { }
    public void sendResult(com.huawei.android.hms.ppskit.a_2 a0, java.lang.Object a1, int a2, java.lang.String a3) {
        if (a0 != null) a0.onCallResult(String.valueOf(a1), a2, a3);
    }
    public java.lang.String verify(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws org.json.JSONException { return null; }
}
