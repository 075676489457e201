/*
 * Response bean carrying a list of Rule entries alongside a timestamp; getRuleList returns the
 * stored list itself, null if never filled.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;
import com.huawei.openalliance.ab.ppskit.beans.base.RspBean;

import java.util.List;

@DataKeep
public class ReduceDisturbRule extends RspBean {
    private static final String TAG = "ReduceDisturbRule";

    private long timeStamp__;

    private List<Rule> ruleList__;

    public List<Rule> getRuleList() {
        return ruleList__;
    }
}
