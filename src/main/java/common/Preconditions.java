// Written for the build: Preconditions with the members its callers use.
package common;

public class Preconditions {
    public static <R> R checkNotNull(android.content.Context a0, java.lang.String a1) { return null; }
}
