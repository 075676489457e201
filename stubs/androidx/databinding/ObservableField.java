// Stand-in for the data-binding runtime (androidx.databinding), which is not served on Maven Central.
package androidx.databinding;

/** A value that tells its observers when set() changes it. */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
