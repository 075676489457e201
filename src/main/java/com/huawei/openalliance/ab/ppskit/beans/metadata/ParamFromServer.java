/*
 * Response bean holding a parameter value and its signature, read through getParamValue and
 * getSignature; t__ has no accessor here.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import annotation.Sensitive;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;
import com.huawei.openalliance.ab.ppskit.beans.base.RspBean;

@DataKeep
public class ParamFromServer extends RspBean {

    @Sensitive
    private String t__;

    @Sensitive
    private String sig__;

    @Sensitive
    private String a__;

    public String getParamValue() {
        return a__;
    }

    public String getSignature() {
        return sig__;
    }
}
