// Stand-in for the data-binding runtime (androidx.databinding), which is not served on Maven Central.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
