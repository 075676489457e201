// Stand-in for ContextInitializer, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package common;

public class ContextInitializer {
    public static <R> R initialize(android.content.Context a0) { return null; }
}
