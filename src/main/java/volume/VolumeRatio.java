/*
 * Converts a stream volume to a fraction of its maximum, clamped to the range 0 to 1.
 */
package volume;

public class VolumeRatio {
    public float ratio(final int vol, final int maxVolume) {
        if (maxVolume <= 0 || vol <= 0) {
            return 0;
        }
        final float ratio = (float)vol / maxVolume;
        // For example, 7 of 15 gives about 0.467, and 20 of 15 clamps to 1.
        return ratio <= 1.0f ? ratio : 1.0f;
    }
}
