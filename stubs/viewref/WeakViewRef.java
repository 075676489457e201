// Stand-in for the OM SDK copy's weak view reference (not in the repo): a plain weak reference.
package viewref;

public class WeakViewRef extends java.lang.ref.WeakReference<android.view.View> {
    public WeakViewRef(android.view.View view) { super(view); }
}
