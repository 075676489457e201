// Stand-in for the MoPub SDK (MoPubErrorCode): the codes the stand-in reports.
package com.cydetro.mobileads;

public enum MoPubErrorCode {
    NO_FILL(3);

    private final int intCode;
    MoPubErrorCode(int intCode) { this.intCode = intCode; }
    public int getIntCode() { return intCode; }
}
