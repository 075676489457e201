/*
 * Mutable holder for a single value bounded by EmptyMarker, initially null.
 */
package ads.core;

public class ValueHolder<V extends EmptyMarker> {

    public V value;

    public void setValue(V value) {
        this.value = value;
    }

    public V getValue() {
        return this.value;
    }
}
