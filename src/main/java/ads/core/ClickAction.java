// Written for the build: ClickAction with the members its callers use.
package ads.core;

public class ClickAction {
    public ClickAction() {}
    public ClickAction(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1, java.util.Map<java.lang.String,java.lang.String> a2) {}
}
