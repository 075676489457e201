/*
 * Serializable response bean describing a reward by type and integer amount; both are read-only
 * here, with amount defaulting to 0 and type to null.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;
import com.huawei.openalliance.ab.ppskit.beans.base.RspBean;

import java.io.Serializable;

@DataKeep
public class RewardItem extends RspBean implements Serializable {
    private static final long serialVersionUID = 30413300L;

    private String type;

    private int amount;

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
