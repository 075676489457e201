/*
 * Defines two agreement int codes, 1 and 2, with no zero value declared.
 */
package com.huawei.openalliance.constant;

public interface AgreementFlag {
    int AGREEMENT_ONE = 1;

    int AGREEMENT_TWO = 2;
}
