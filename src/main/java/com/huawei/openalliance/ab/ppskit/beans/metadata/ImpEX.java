/*
 * Serializable key/value pair with private fields and no accessors; ImpEXs holds a list of them.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

import java.io.Serializable;

@DataKeep
public class ImpEX implements Serializable {

    private static final long serialVersionUID = 30445301L;
    private String key;
    private String value;
}
