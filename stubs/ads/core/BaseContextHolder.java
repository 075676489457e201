// Stand-in for BaseContextHolder, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class BaseContextHolder extends DeviceInfo {
    public android.content.Context context;
    public BaseContextHolder() {}
    public BaseContextHolder(android.content.Context a0) { context = a0; }
    public java.lang.String getEmuiVersionName() { return null; }
    public java.lang.String getHosVersionName() { return null; }
    public java.lang.String getMagicUiVersionName() { return null; }
    public int getNotchHeight(android.view.View a0) { return 0; }
    public java.lang.Integer getPlatformCode() { return null; }
    public boolean hasHosVersion() { return false; }
    public boolean isChinaOnly() { return false; }
    public boolean isChinaRegion() { return false; }
    public boolean isFlagSet() { return false; }
    public boolean isGlobalRestricted() { return false; }
    public boolean isHwOptB() { return false; }
    public boolean isMeteredWifi() { return false; }
    public boolean isNotchEnabled(android.content.Context a0) { return false; }
}
