// Stand-in for the iab SDK class a_2: a plain placeholder with only the members the bundled SDK copies call.
package com.iab.omid.libraru.applovin.adsession;

public interface a_2 {
    default android.view.View e() { return null; }
    default int f() { return 0; }
    static <R> R getAdSessionStatePublisher() { return null; }
}
