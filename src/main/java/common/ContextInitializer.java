// Written for the build: ContextInitializer with the members its callers use.
package common;

public class ContextInitializer {
    public static <R> R initialize(android.content.Context a0) { return null; }
}
