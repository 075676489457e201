// Written for the build: VideoAdLoadCallback with the members its callers use.
package ads.core;

public class VideoAdLoadCallback {
    public static <R> R isAvailable() { return null; }
}
