// Stand-in for the iab SDK class a_2: a plain placeholder with only the members the bundled SDK copies call.
package com.iab.omid.libraru.applovin.e;

public interface a_2 {
}
