// Stand-in for RewardAction, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class RewardAction extends ActionHandler {
    public RewardAction(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1) { super(a0, a1); }
}
