// Stand-in for the iab SDK class TreeWalker: a plain placeholder with only the members the bundled SDK copies call.
package com.iab.omid.libraru.applovin.walking;

public class TreeWalker {
    public int a() { return 0; }
    public static <R> R b() { return null; }
    public static <R> R c() { return null; }
    public static com.iab.omid.libraru.applovin.walking.TreeWalker getInstance() { return null; }
}
