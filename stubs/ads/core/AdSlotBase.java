// Stand-in for AdSlotBase, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class AdSlotBase {
    public java.lang.String apiName;
    public AdSlotBase() {}
    public AdSlotBase(java.lang.String a0) {}
    public void execute(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.ResultCallback a4) throws org.json.JSONException { }
    public void execute(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.a_2 a4) throws org.json.JSONException { }
    public java.lang.String getVersion(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return null; }
    public void onFailed() { }
    public void onSuccess(java.lang.String a0) { }
    public <R> R queryContent(java.lang.String a0, java.lang.String a1) { return null; }
    public <R> R queryContentRecord(java.lang.String a0, java.lang.String a1) { return null; }
    public void reply(com.huawei.android.hms.ppskit.a_2 a0) { }
    public void notifyCallback(com.huawei.android.hms.ppskit.a_2 a0) { }
    public void notifyResult(com.huawei.android.hms.ppskit.a_2 a0, String a1, int a2, String a3) { }
    public void sendResult(com.huawei.android.hms.ppskit.a_2 a0, String a1, int a2, String a3) { }
}
