// Stand-in for the OM SDK's device-volume listener (a.c; not in the repo).
package com.iab.omid.libraru.applovin.a;

public interface c_2 {
    void a(float volume);
}
