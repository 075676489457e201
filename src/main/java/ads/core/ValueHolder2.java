/*
 * Mutable holder that pairs a typed value with an index and a label. These are reachable both as
 * public fields and through getters and setters.
 */
package ads.core;

public class ValueHolder2<T> {
    public int index;
    public String label;
    public T value;

    public T getValue() {
        return value;
    }

    public ValueHolder2() {
        // The index reads -1 until setIndex is called, which tells an unset index apart from 0.
        index = -1;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }
}
