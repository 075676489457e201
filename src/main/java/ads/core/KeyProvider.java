/*
 * Supplies a key string through its single getKey method.
 */
package ads.core;

public interface KeyProvider {
    String getKey();
}
