// Written for the build: CallbackUtil with the members its callers use.
package ads.core;

public class CallbackUtil {
    public static <R> R sendResult(com.huawei.android.hms.ppskit.a_2 a0, java.lang.String a1, int a2, java.lang.String a3) { return null; }
}
