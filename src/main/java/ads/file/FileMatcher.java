// Written for the build: FileMatcher with the members its callers use.
package ads.file;

public class FileMatcher {
    public static <R> R isArFile(java.lang.String a0) { return null; }
    public static <R> R isModelFile(java.lang.String a0) { return null; }
}
