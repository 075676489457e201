// Stand-in for the OM SDK's device-volume observer factory (a.e; not in the repo).
package com.iab.omid.libraru.applovin.a;

public class e_2 {
    public d_2 a(android.os.Handler handler, android.content.Context context, Object calculator, c_2 listener) { return new d_2(); }
}
