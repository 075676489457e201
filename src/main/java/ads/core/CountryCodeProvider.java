/*
 * Supplies an upper-cased country code as the service name, taking the server config value and
 * falling back to the device-derived CountryCodeBean when that value is empty or marked overseas.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ab.ppskit.beans.inner.CountryCodeBean;
import com.huawei.openalliance.ab.ppskit.utils.ServerConfig;

import java.util.Locale;

public class CountryCodeProvider implements ServiceInfoProvider {
    public Context appContext;

    public CountryCodeProvider(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public String getServiceName() {
        String code = ServerConfig.d();
        boolean isChina = "CN".equalsIgnoreCase(code);
        Logger.debug("NoGrsImpl", "init country code: %s ", code);
        // Whenever the value is empty or "OVERSEAS" it cannot equal "CN", so the first clause
        // already holds and the bean's code replaces it.
        if ((DeviceManager.isHuaweiFamily(appContext) || !isChina)
                && (TextUtils.isEmpty(code)
                        || "OVERSEAS".equalsIgnoreCase(code))) {
            CountryCodeBean ccb = new CountryCodeBean(appContext);
            code = ccb.a();
        }
        return code.toUpperCase(Locale.ENGLISH);
    }

    @Override
    public String buildRequest(Context context, String service, String action, String method, String host) {
        // This provider builds no requests and supplies no headers; both methods return null.
        return null;
    }

    @Override
    public String getHeaderValue(String service, String action) {
        return null;
    }
}
