// Stand-in for Preconditions of the SDK that sdk.init.SdkInitializer starts (its source is not in the
// repo): the null check the initializer calls.
package support;

public class Preconditions {
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
