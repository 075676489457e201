/*
 * Holds single-letter string codes: y for yes, n for no.
 */
package com.huawei.openalliance.constant;

public interface YesNoFlag {
    /**
     * yes
     */
    String YES = "y";

    /**
     * no
     */
    String NO = "n";
}
