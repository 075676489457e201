/*
 * Two boolean Code overloads, one also taking an AppInfo.
 */
package com.huawei.openalliance.ab.inter.listeners;

import com.huawei.openalliance.ab.inter.data.AppInfo;

public interface INonwifiActionListener {
    boolean Code(long value);

    boolean Code(AppInfo appInfo, long value);
}
