/*
 * Saves and looks up channel info by package name; putChannelInfo reports the outcome as a
 * boolean.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.metadata.LocalChannelInfo;

public interface LocalChannelInfoStore {
    boolean putChannelInfo(String pkgName, LocalChannelInfo info);

    LocalChannelInfo getChannelInfo(String pkgName);
}
