// Stand-in for FileNameUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class FileNameUtils {
    public static <R> R deleteFile(java.io.File a0) { return null; }
    public static <R> R deleteFile(java.lang.String a0) { return null; }
    public static <R> R deleteFilesOlderThan(java.lang.String a0, long a1) { return null; }
    public static boolean exists(java.lang.String a0) { return false; }
    public static java.lang.String toFileName(java.lang.String a0) { return null; }
    public static <R> R toSafeFileName(java.lang.String a0) { return null; }
    public static boolean verifySha256(java.lang.Object a0, java.io.File a1) { return false; }
    /** The named file of the app's files folder (the kit's storage area is ignored), or null when it is not there. */
    public static java.io.File resolveFile(android.content.Context context, java.lang.String name, java.lang.String area) {
        java.io.File file = new java.io.File(context.getFilesDir(), name);
        return file.exists() ? file : null;
    }
    public static boolean isExpired(java.io.File file, long expireTime) { return System.currentTimeMillis() - file.lastModified() > expireTime; }
    public static boolean verifyFile(java.lang.String content, java.io.File file) { return verifySha256(content, file); }
}
