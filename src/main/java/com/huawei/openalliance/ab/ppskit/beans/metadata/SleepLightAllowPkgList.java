/*
 * Keeps a set of package names parsed from a comma-separated string; each non-empty call to
 * parsePackageList replaces the set's contents.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import android.text.TextUtils;

import logging.Logger;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

@DataKeep
public class SleepLightAllowPkgList implements Serializable {

    private static final String TAG = "SleepLightAllowPkgList";

    /**
     * Stays null until the first non-empty string is parsed.
     */
    private Set<String> packageList = null;

    private static final long serialVersionUID = -954757843135550084L;

    public void parsePackageList(String con) {
        String res = "fromString Exception";
        try {
            // Null or empty input returns early and keeps whatever set was parsed before.
            if (TextUtils.isEmpty(con)) {
                return;
            }
            if (packageList == null) {
                packageList = new HashSet<>();
            }
            // Clearing first makes each parse replace the old names rather than merge with them.
            packageList.clear();
            String[] strings = con.split(",");
            int length = strings.length;
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    // Empty pieces are skipped and the set drops repeats, so "a,,b,a" yields {a,
                    // b}.
                    if (!TextUtils.isEmpty(strings[i])) {
                        packageList.add(strings[i]);
                    }
                }
            }
            // Returning here on success means only a caught exception reaches the warning below,
            // with a message that names the exception kind.
            return;
        } catch (RuntimeException er) {
            res = "fromString RuntimeException";
        } catch (Exception e) {
        }
        Logger.warn(TAG, res);
    }
}
