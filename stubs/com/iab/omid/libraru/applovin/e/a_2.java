// Stand-in for the OM SDK's view reference class (e.a; not in the repo): a weak reference to the view.
package com.iab.omid.libraru.applovin.e;

public class a_2 extends java.lang.ref.WeakReference<android.view.View> {
    public a_2(android.view.View view) { super(view); }
}
