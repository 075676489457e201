// Stand-in for BaseEventReporter, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class BaseEventReporter {
    public BaseEventReporter() {}
    public BaseEventReporter(java.lang.String a0) {}
    public ads.core.EventProcessor createEventProcessor(android.content.Context a0, java.lang.String a1, java.lang.String a2, com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport a3) { return new ads.core.EventProcessor(); }
    public ads.core.EventProcessor createProcessor(android.content.Context a0, java.lang.String a1, java.lang.String a2, com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport a3) { return new ads.core.EventProcessor(); }
    public ads.core.InstallReporter createReporter(android.content.Context a0, java.lang.String a1, java.lang.String a2, com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport a3) { return new ads.core.InstallReporter(a0, null); }
    public void execute(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.a_2 a4) throws org.json.JSONException { }
    public void finish(com.huawei.android.hms.ppskit.a_2 a0) { }
    public <R> R getContentRecord(java.lang.String a0, java.lang.String a1) { return null; }
    public ads.core.DownloadEventReporter getDownloadReporter(android.content.Context a0, java.lang.String a1, java.lang.String a2, com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport a3) { return null; }
    public ads.core.EventProcessor getEventReporter(android.content.Context a0, java.lang.String a1, java.lang.String a2, com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport a3) { return new ads.core.EventProcessor(); }
    public ads.core.BaseEventReporter2 getReporter(android.content.Context a0, java.lang.String a1, java.lang.String a2, com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport a3) { return null; }
    public void handle(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.a_2 a4) throws org.json.JSONException { }
    public void handleReport(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.a_2 a4) throws org.json.JSONException { }
    public void notifyCallback(com.huawei.android.hms.ppskit.a_2 a0) { }
    public void notifyDone(com.huawei.android.hms.ppskit.a_2 a0) { }
    public void notifyResult(com.huawei.android.hms.ppskit.a_2 a0) { }
    public void report(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.android.hms.ppskit.a_2 a4) throws org.json.JSONException { }
    public <R> R reportIntentOpen(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public <R> R reportLandingEvent(java.lang.String a0, java.lang.String a1, java.lang.Object a2) { return null; }
    public void reportResult(com.huawei.android.hms.ppskit.a_2 a0) { }
    public void respond(com.huawei.android.hms.ppskit.a_2 a0) { }
    public Runnable buildTask(android.content.Context a0, String a1, String a2, com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport a3) { return () -> { }; }
}
