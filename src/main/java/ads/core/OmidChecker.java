// Written for the build: OmidChecker with the members its callers use.
package ads.core;

public class OmidChecker {
    public static <R> R isClassAvailable(java.lang.String a0) { return null; }
}
