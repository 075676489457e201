// Written for the build: ReportAction with the members its callers use.
package ads.core;

public class ReportAction {
    public ReportAction() {}
    public ReportAction(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1, boolean a2, java.lang.String a3, java.util.Map<java.lang.String,java.lang.String> a4) {}
}
