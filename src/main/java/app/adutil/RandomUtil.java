/*
 * Scales Random.nextFloat onto the range starting at i; with (0, 1) it is simply nextFloat.
 */
package app.adutil;

import java.util.Random;

public class RandomUtil {

    public static float randomFloat(double i, double j) {
        Random random = new Random();
        return (float) (i + ((j - i) * random.nextFloat()));
    }

}
