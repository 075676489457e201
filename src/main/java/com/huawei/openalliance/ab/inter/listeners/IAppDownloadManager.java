/*
 * Interface whose methods each take a Context and an AdInfo, except Code(Integer), and return an
 * int, a download task or nothing.
 */
package com.huawei.openalliance.ab.inter.listeners;

import android.content.Context;

import download.AppDownloadTask2;

import app.reward.AdInfo;

public interface IAppDownloadManager {
    void Code(Integer value);

    int a(Context context, AdInfo adInfo);

    int b(Context context, AdInfo adInfo);

    AppDownloadTask2 c(Context context, AdInfo adInfo);

    int d(Context context, AdInfo adInfo);

    void e(Context context, AdInfo adInfo);

    void f(Context context, AdInfo adInfo);
}
