/*
 * Supplies a process-wide device-info object whose region checks rest only on the country code
 * from CountryCodeBean. A device counts as China-region when that code is "CN", and global
 * restriction is always reported as false.
 */
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.beans.inner.CountryCodeBean;

public class DroiDeviceInfo extends BaseContextHolder {
    public static DeviceInfo instance = null;
    public static final byte[] lock = new byte[0];
    public CountryCodeBean countryCodeBean;

    public DroiDeviceInfo(Context context) {
        super(context);
        countryCodeBean = new CountryCodeBean(context);
    }

    public static DeviceInfo obtain(Context context) {
        return getInstance(context);
    }

    /**
     * The instance is created lazily under the lock, so only the first caller's context builds it
     * and later contexts are ignored.
     */
    public static DeviceInfo getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new DroiDeviceInfo(context);
            }
            return instance;
        }
    }

    @Override
    public boolean isChinaRegion() {
        // The literal is the receiver, so a null country code yields false and "cn" matches as
        // well as "CN".
        return "CN".equalsIgnoreCase(countryCodeBean.getCountryCode());
    }

    @Override
    public boolean isChinaOnly() {
        return isChinaRegion();
    }

    @Override
    public boolean isGlobalRestricted() {
        return false;
    }
}
