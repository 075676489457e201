// Written for the build: ClassChecker with the members its callers use.
package ads.core;

public class ClassChecker {
    public static <R> R isAvailable(java.lang.String a0) { return null; }
}
