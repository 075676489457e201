// Stand-in for ReflectionProvider, an internal class of a bundled ad SDK copy whose source is not in the repo:
// the base of the kit's telephony-manager suppliers, with only the members the copy calls.
package app.util3;

public abstract class ReflectionProvider {
    public abstract Object getTelephonyManager();

    /** The named class, or null when this system has no such class. */
    public static Object loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
