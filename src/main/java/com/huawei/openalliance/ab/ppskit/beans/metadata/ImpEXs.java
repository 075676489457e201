/*
 * Wraps a list of ImpEX entries, null after the no-argument constructor; the getter returns that
 * list itself.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

import java.util.List;

@DataKeep
public class ImpEXs {

    private List<ImpEX> impEXs;

    public ImpEXs() {

    }

    public List<ImpEX> getImpEXs() {
        return impEXs;
    }

}
