/*
 * Gives two int download source codes, 1 and 2, under the AllApi annotation.
 */
package com.huawei.openalliance.constant;

import com.huawei.hms.ads.annotation.AllApi;

@AllApi
public interface AgdDownloadSource {
    int AD_CONTENT = 1;

    int DOWNLOAD_AREA = 2;
}
