// Written for the build: DownloadAction with the members its callers use.
package ads.core;

public class DownloadAction {
    public DownloadAction() {}
    public DownloadAction(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1) {}
}
