// Written for the build: ClassUtils with the members its callers use.
package app.util3;

public class ClassUtils {
    public static <R> R isClassAvailable(java.lang.String a0) { return null; }
}
