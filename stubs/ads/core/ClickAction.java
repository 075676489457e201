// Stand-in for ClickAction, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ClickAction extends ActionHandler {
    public ClickAction(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1, java.util.Map<java.lang.String,java.lang.String> a2) { super(a0, a1); }
}
