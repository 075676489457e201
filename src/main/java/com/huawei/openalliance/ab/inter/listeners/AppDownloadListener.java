/*
 * Callback interface with three overloaded Code methods, each taking different app or download
 * arguments.
 */
package com.huawei.openalliance.ab.inter.listeners;

import com.huawei.openalliance.ab.inter.data.AppInfo;

import download.AppDownloadTask2;

public interface AppDownloadListener {
    void Code(AppInfo appInfo, int value);

    void Code(String value);

    void Code(AppDownloadTask2 task, AppInfo appInfo);
}
