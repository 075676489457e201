// Stand-in for BaseCommand, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class BaseCommand {
    public String LOGGER;
    public String X_VALUE;
    public java.lang.String cmdName;
    public int startTime;
    public BaseCommand() {}
    public BaseCommand(java.lang.String a0) { cmdName = a0; }
    public ads.core.EventProcessor buildEventProcessor(android.content.Context a0, java.lang.String a1, java.lang.String a2, com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport a3) { return new ads.core.EventProcessor(); }
    public void execute(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.ResultCallback a4) throws org.json.JSONException { }
    public void execute(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.a_2 a4) throws org.json.JSONException { }
    public int getPriority() { return 0; }
    public int getQuota(java.lang.String a0) { return 0; }
    public java.lang.Long getUpdateTime(java.lang.String a0) { return null; }
    public void handle(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.a_2 a4) throws org.json.JSONException { }
    public void notifyResult(com.huawei.android.hms.ppskit.a_2 a0) { }
    public void recordDelay(com.huawei.openalliance.ab.ppskit.beans.metadata.DelayInfo a0, long a1, long a2, java.lang.Object a3) { }
    public void recordDelayInfo(com.huawei.openalliance.ab.ppskit.beans.metadata.DelayInfo a0, long a1, long a2, java.lang.String a3) { }
    public void reportResult(com.huawei.android.hms.ppskit.a_2 a0) { }
    public void sendResult(com.huawei.android.hms.ppskit.a_2 a0) { }
}
