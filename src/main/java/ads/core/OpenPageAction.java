// Written for the build: OpenPageAction with the members its callers use.
package ads.core;

public class OpenPageAction {
    public OpenPageAction() {}
    public OpenPageAction(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1) {}
}
