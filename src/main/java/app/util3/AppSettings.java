// Written for the build: AppSettings with the members its callers use.
package app.util3;

public class AppSettings {
    public static boolean getInstance(android.content.Context a0) { return false; }
    public java.lang.String getIsHuaweiPhone() { return null; }
    public <R> R setIsHuaweiPhone(boolean a0) { return null; }
}
