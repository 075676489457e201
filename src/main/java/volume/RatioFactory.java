/*
 * Returns a new VolumeRatio on each call to create.
 */
package volume;

public class RatioFactory {
    public VolumeRatio create() {
        return new VolumeRatio();
    }
}
