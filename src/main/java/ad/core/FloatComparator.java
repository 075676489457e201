/*
 * Compares two floats, treating any difference within 0.000001 either way as equal.
 */
package ad.core;

public final class FloatComparator {

    private static final float EPSILON = 0.000001f;

    public static int compare(float f1, float f2) {
        float diff = f1 - f2;
        return diff > EPSILON ? 1 : diff < -EPSILON ? -1 : 0;
    }
}
