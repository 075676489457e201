// Stand-in for the OM SDK's device-volume observer (a.d; not in the repo): starting and stopping it
// observes nothing.
package com.iab.omid.libraru.applovin.a;

public class d_2 {
    public void a() { }

    public void b() { }
}
