/*
 * Holds a risk token string and an integer inner code, each read through a getter.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

@DataKeep
public class RiskToken {

    /**
     * WiseGuard 上报的 riskToken
     */
    private String riskToken;

    private int innerCode;

    public int getInnerCode() {
        return innerCode;
    }

    public String getRiskToken() {
        return riskToken;
    }

    /**
     * Puts the raw token text into the returned string, so anything that logs this object logs the
     * token.
     */
    @Override
    public String toString() {
        return "WiseGuard risk token: " + riskToken + " innerCode: " + innerCode;
    }
}
