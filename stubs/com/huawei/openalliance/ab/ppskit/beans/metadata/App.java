// Stand-in for the huawei SDK class App: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class App {
    public App() {}
    public App(android.content.Context a0, java.lang.String a1) {}
}
