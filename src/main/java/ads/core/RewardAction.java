// Written for the build: RewardAction with the members its callers use.
package ads.core;

public class RewardAction {
    public RewardAction() {}
    public RewardAction(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1) {}
}
