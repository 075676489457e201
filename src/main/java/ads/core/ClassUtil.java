// Written for the build: ClassUtil with the members its callers use.
package ads.core;

public class ClassUtil {
    public static <R> R isClassPresent(java.lang.String a0) { return null; }
}
