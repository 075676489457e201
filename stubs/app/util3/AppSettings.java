// Stand-in for AppSettings, an internal class of a bundled ad SDK copy whose source is not in the repo:
// the kit's app settings, kept in the app's shared preferences, with only the members the copy calls.
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
    private static AppSettings instance;
    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hiad_app_settings", Context.MODE_PRIVATE);
    }

    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null) instance = new AppSettings(context);
        return instance;
    }

    public String getIsHuaweiPhone() { return prefs.getString("is_huawei_phone", null); }

    public void setIsHuaweiPhone(boolean isHuawei) { prefs.edit().putString("is_huawei_phone", String.valueOf(isHuawei)).apply(); }

    public void setCountryCode(String countryCode) { prefs.edit().putString("country_code", countryCode).apply(); }
}
