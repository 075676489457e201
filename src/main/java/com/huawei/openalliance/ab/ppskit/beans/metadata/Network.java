/*
 * Captures the device's network type and, when asked, one cell-information entry, both read
 * through DeviceInfoUtil2 in the two-argument constructor.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import android.content.Context;
import android.util.Pair;

import annotation.Sensitive;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

import java.util.ArrayList;
import java.util.List;

import app.util3.DeviceInfoUtil2;

@DataKeep
public class Network {

    private int type__ = 0;

    @Sensitive
    private List<CellInfo> cellInfo__ = new ArrayList<CellInfo>(4);

    /**
     * Leaves type__ at 0 and the cell list empty.
     */
    public Network() {
    }

    public Network(final Context context, final boolean needCellInfo) {
        type__ = DeviceInfoUtil2.getNetworkType(context);
        // Cell data is queried only when needCellInfo is true, and a null result leaves the list
        // empty.
        if (needCellInfo) {
            Pair<Integer, Pair<String, String>> cell = DeviceInfoUtil2.getCellInfo(context);
            if (cell != null) {
                CellInfo info = new CellInfo();
                info.fill(cell);
                cellInfo__.add(info);
            }
        }
    }

    public List<CellInfo> getCellInfo() {
        // Returns the live list, not a copy.
        return cellInfo__;
    }
}
