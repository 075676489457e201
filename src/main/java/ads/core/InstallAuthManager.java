/*
 * Builds and sends an install authorization request for an APK file. It computes the file's digest
 * and size and looks up the app name. It copies these, together with the package name and
 * signature, into the caller's request object. It then sends the request through the AdServerApi
 * obtained at construction.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ab.ppskit.beans.server.InstallAuthReq;
import com.huawei.openalliance.ab.ppskit.beans.server.InstallAuthRsp;

import ads.db.ServiceManagerFactory;
import app.util3.AppInfoUtils;
import app.util3.DigestUtils;

import java.io.File;

public class InstallAuthManager {
    public AdServerApi api;
    public Context context;

    public InstallAuthManager(Context context) {
        // Only the application context is kept, so the manager holds no activity or other
        // short-lived context.
        this.context = context.getApplicationContext();
        this.api = ServiceManagerFactory.getAdServerApi(this.context);
    }

    public InstallAuthRsp requestAuth(String packageName, String signature, String inputFile, InstallAuthReq inputAuthReq) {
        // Any empty string or a null request returns null before the file is read or the network
        // is used.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(inputFile) || inputAuthReq == null) {
            return null;
        }
        File apk = new File(inputFile);
        // File.length() returns 0 for a missing file instead of throwing.
        long decodeSize = apk.length();
        String decodeString = DigestUtils.digest(apk);
        String appName = AppInfoUtils.getAppName(this.context, packageName);
        // The caller's request object is filled in place, then sent as is.
        inputAuthReq.k(decodeString);
        inputAuthReq.e(decodeSize);
        inputAuthReq.p(appName);
        inputAuthReq.h(packageName);
        inputAuthReq.i(signature);
        inputAuthReq.p(appName);
        InstallAuthRsp resp = this.api.requestInstallAuth(inputAuthReq);
        if (resp != null) {
            return resp;
        }
        return null;
    }
}
