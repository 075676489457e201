// Stand-in for ReportAction, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ReportAction extends ActionHandler {
    public ReportAction(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1, boolean a2, java.lang.String a3, java.util.Map<java.lang.String,java.lang.String> a4) { super(a0, a1); }
}
