/*
 * Marker interface that adds no methods to BaseListener.
 */
package ads.core;

public interface WebEventListener extends BaseListener {
}
