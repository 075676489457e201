/*
 * Holds single-letter string codes: n for no, y for yes.
 */
package com.huawei.openalliance.constant;

public interface NoYesFlag {
    /**
     * 否
     */
    String NO = "n";

    /**
     * 是
     */
    String YES = "y";
}
