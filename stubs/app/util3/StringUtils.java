// Stand-in for StringUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class StringUtils {
    public static String decode(java.lang.Object a0) { return null; }
    public static <R> R decodeList(java.lang.Object a0) { return null; }
    public static String encode(java.lang.String a0) { return null; }
    public static <R> R formatVersionCode(int a0) { return null; }
    public static <R> R fromBytes(byte[] a0) { return null; }
    public static <R> R getBaseSuffix(android.content.Context a0) { return null; }
    public static <R> R getStringRes(android.content.Context a0, java.lang.String a1) { return null; }
    public static boolean isBlank(java.lang.String a0) { return a0 == null || a0.trim().isEmpty(); }
    public static boolean isEmpty(java.lang.String a0) { return a0 == null || a0.isEmpty(); }
    public static String normalize(java.lang.String a0) { return null; }
    public static java.lang.Integer toInteger(java.lang.String a0) {
        try { return Integer.valueOf(a0); } catch (NumberFormatException e) { return null; }
    }
    public static <R> R toLogString(com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a0) { return null; }
}
