// Stand-in for the iab SDK class d_2: a plain placeholder with only the members the bundled SDK copies call.
package com.iab.omid.libraru.applovin.a;

public class d_2 {
}
