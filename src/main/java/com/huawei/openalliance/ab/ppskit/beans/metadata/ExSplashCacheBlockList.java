/*
 * Holds a set of package names that updatePackageList rebuilds from a comma-separated string,
 * replacing the previous contents; a null or empty string leaves the set untouched.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import android.text.TextUtils;

import logging.Logger;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 包名名单，由逗号分隔的字符串更新。
 */
@DataKeep
public class ExSplashCacheBlockList implements Serializable {
    private static final long serialVersionUID = -1613230950822978151L;

    private static final String TAG = "ExSplashCacheBlockList";

    /**
     * Null until the first non-empty update; as a set it keeps one copy of a repeated name.
     */
    private Set<String> packageList = null;

    public void updatePackageList(String packageListStr) {
        try {
            if (TextUtils.isEmpty(packageListStr)) {
                return;
            }
            if (packageList == null) {
                packageList = new HashSet<>();
            }
            packageList.clear();
            String[] packageNameArr = packageListStr.split(",");
            int packageNameArrLen = packageNameArr.length;
            // split drops trailing empty pieces, so ",," gives length 0 and leaves the set empty,
            // while "a,,b" adds a and b.
            if (packageNameArrLen > 0) {
                for (int i = 0; i < packageNameArrLen; i++) {
                    if (!TextUtils.isEmpty(packageNameArr[i])) {
                        packageList.add(packageNameArr[i]);
                    }
                }
            }
        } catch (RuntimeException e) {
            Logger.warn(TAG, "updateConfig RuntimeException");
        } catch (Throwable th) {
            Logger.warn(TAG, "updateConfig Exception");
        }
    }

}
