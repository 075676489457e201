// Stand-in for CallbackUtil, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class CallbackUtil {
    public static <R> R sendResult(com.huawei.android.hms.ppskit.a_2 a0, java.lang.String a1, int a2, java.lang.String a3) {
        if (a0 != null) a0.onCallResult(a1, a2, a3);
        return null;
    }
}
