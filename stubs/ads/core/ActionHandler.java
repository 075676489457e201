// Stand-in for ActionHandler, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ActionHandler {
    public com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord contentRecord;
    public android.content.Context context;
    public boolean needReport;
    public com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord record;
    public ActionHandler() {}
    public ActionHandler(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1) { context = a0; contentRecord = a1; record = a1; }
    public boolean fallback() { return false; }
    public boolean handle() { return false; }
    public <R> R handleNext() { return null; }
    public boolean perform() { return false; }
    public void recordDestination(java.lang.String a0) { }
    public <R> R setAutoClick(boolean a0) { return null; }
    public void setDestination(java.lang.String a0) { }
    public <R> R setNext(ads.core.ActionHandler a0) { return null; }
}
