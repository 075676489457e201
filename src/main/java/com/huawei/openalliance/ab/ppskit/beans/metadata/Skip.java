/*
 * Read-only layout values, a text position string plus integer height and text size, each exposed
 * by a getter; unset ints read as 0.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

@DataKeep
public class Skip {

    private String textPos;

    private int height;

    private int textSize;

    public String getTextPos() {
        return textPos;
    }

    public int getHeight() {
        return height;
    }

    public int getTextSize() {
        return textSize;
    }
}
