// Written for the build: ShowLandingAction with the members its callers use.
package ads.core;

public class ShowLandingAction {
    public ShowLandingAction() {}
    public ShowLandingAction(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1) {}
}
