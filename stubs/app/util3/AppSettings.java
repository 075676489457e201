// Stand-in for AppSettings, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class AppSettings {
    public static boolean getInstance(android.content.Context a0) { return false; }
    public java.lang.String getIsHuaweiPhone() { return null; }
    public <R> R setIsHuaweiPhone(boolean a0) { return null; }
}
