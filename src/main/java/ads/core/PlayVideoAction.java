// Written for the build: PlayVideoAction with the members its callers use.
package ads.core;

public class PlayVideoAction {
    public PlayVideoAction() {}
    public PlayVideoAction(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1) {}
}
