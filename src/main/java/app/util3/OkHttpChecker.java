package app.util3;

import ads.core.Logger;

public class OkHttpChecker {
    // Creating the client builder fails when the HTTP library is missing at runtime.
    public boolean isOkHttpAvailable() {
        try {
            new okhttp3.OkHttpClient.Builder();
            return true;
        } catch (Throwable te) {
            Logger.warnFormat("HttpUtils", "check okhttp error:%s", te.getClass().getSimpleName());
            return false;
        }
    }
}
