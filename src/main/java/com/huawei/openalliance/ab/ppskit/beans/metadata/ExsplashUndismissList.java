/*
 * Keeps a set of package names rebuilt by updatePackageList from a comma-separated string: the set
 * is cleared and then refilled, while a null or empty input returns early and keeps the old names.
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
public class ExsplashUndismissList implements Serializable {
    private static final long serialVersionUID = -1613710950822978151L;

    private static final String TAG = "ExsplashUndismissList";

    private Set<String> packageList = null;

    public void updatePackageList(String packageListStr) {
        try {
            if (TextUtils.isEmpty(packageListStr)) {
                return;
            }
            if (packageList == null) {
                packageList = new HashSet<>();
            }
            // Clearing before refilling makes each call a full replacement, not a merge; pieces
            // are stored untrimmed.
            packageList.clear();
            String[] packageNameArr = packageListStr.split(",");
            int packageNameArrLen = packageNameArr.length;
            if (packageNameArrLen > 0) {
                for (int i = 0; i < packageNameArrLen; i++) {
                    if (!TextUtils.isEmpty(packageNameArr[i])) {
                        packageList.add(packageNameArr[i]);
                    }
                }
            }
        } catch (RuntimeException e) {
            // Errors are only logged, so a failure midway leaves the set holding just the names
            // added before it.
            Logger.warn(TAG, "updateConfig RuntimeException");
        } catch (Throwable th) {
            Logger.warn(TAG, "updateConfig Exception");
        }
    }

}
