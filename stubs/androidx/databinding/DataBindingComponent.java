// Stand-in for the data-binding runtime (androidx.databinding), which is not served on Maven Central.
// The app's binding adapters are all static, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
