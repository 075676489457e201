// Written for the build: ImageAdLoadCallback with the members its callers use.
package ads.core;

public class ImageAdLoadCallback {
    public static <R> R isAvailable() { return null; }
}
