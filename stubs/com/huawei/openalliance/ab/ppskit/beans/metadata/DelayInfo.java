// Stand-in for the huawei SDK class DelayInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class DelayInfo {
    private final Stamps stamps = new Stamps();

    /** The request's time stamps. */
    public Stamps C() { return stamps; }

    public static class Stamps {
        public long parseStart;

        /** When content parsing starts. */
        public void l(long time) { parseStart = time; }
    }
}
