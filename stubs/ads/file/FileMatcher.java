// Stand-in for FileMatcher, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.file;

public class FileMatcher {
    public static <R> R isArFile(java.lang.String a0) { return null; }
    public static <R> R isModelFile(java.lang.String a0) { return null; }
}
