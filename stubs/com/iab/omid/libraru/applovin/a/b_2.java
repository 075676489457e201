// Stand-in for the OM SDK's volume calculator (a.b; not in the repo): it reads no volume here.
package com.iab.omid.libraru.applovin.a;

public class b_2 {
    public Object a() { return this; }
}
