/*
 * Gives single-letter answer codes: y for yes, a for auto and n for no.
 */
package com.huawei.openalliance.constant;

public interface AnswerFlag {
    String YES = "y";

    String AUTO = "a";

    String NO = "n";
}
