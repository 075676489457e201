/*
 * Fills in the permission list of an app description and answers through an optional
 * PermissionCallback. queryPermissions first tries PermissionCache under a key built from the
 * app's package and version plus locale and device keys. On a miss it hands a PermissionQueryTask
 * to AsyncExecutor, which sends the app info as JSON to the remote "queryAppPermissions" call. The
 * nested PermissionQueryCallback parses the reply, caches a non-empty list under the same key and
 * delivers it. The callback is therefore reached either directly or later, from the remote reply.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import ads.db.ServiceManagerFactory;
import app.util3.ArEngineUtils;
import app.util3.AsyncExecutor;
import app.util3.CollectionUtils;
import app.util3.DeviceInfoUtil;
import app.util3.JsonUtil;
import app.util3.PermissionCache;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Permission;
import com.huawei.openalliance.ab.ppskit.inter.data.AppInfo;
import com.huawei.openalliance.ab.ppskit.inter.data.PermissionEntity;

import java.util.List;

public class PermissionQuery {
    public static final String TAG = "ja";

    public AdServerApi permissionService;

    public Context context;

    public PermissionCallback callback;

    public PermissionQuery(Context appContext) {
        // Only the application context is kept, and the server API is obtained from it.
        this.context = appContext.getApplicationContext();
        permissionService = ServiceManagerFactory.getAdServerApi(context);
    }

    public PermissionQuery(Context appContext, PermissionCallback permissionCallback) {
        this(appContext);
        this.callback = permissionCallback;
    }

    public void queryPermissions(AppInfo request) {
        // Stays null unless the cache has a hit, so a null request, or one that already carries
        // permissions or does not require them, is answered with null.
        List<PermissionEntity> result = null;
        if (request != null && CollectionUtils.isEmpty(request.getPermissions())
                && request.isPermissionRequired()) {
            PermissionCache cache = PermissionCache.getInstance();
            String key = buildCacheKey(request);
            if (!TextUtils.isEmpty(key)) {
                result = cache.get(key);
            }
            if (CollectionUtils.isEmpty(result)) {
                // Returns without calling back here; the answer comes later from
                // PermissionQueryCallback, or as null from the task.
                AsyncExecutor.execute(new PermissionQueryTask(request, cache, key));
                return;
            } else {
                request.updatePermissions(result);
            }
        }
        deliverResult(result);
    }

    /**
     * Without a callback the result is dropped.
     */
    public final void deliverResult(List<PermissionEntity> result) {
        if (this.callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Joins package name, version code, version name, locale key and device key with underscores;
     * package "p", code 3 and name "1.0" give "p_3_1.0_" followed by the locale key, an underscore
     * and the device key. A null request gives "", which queryPermissions treats as having no key.
     */
    public final String buildCacheKey(AppInfo request) {
        if (request == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(request.getPackageName()).append("_");
        sb.append(request.getVersionCode()).append("_");
        sb.append(request.getVersionName()).append("_");
        sb.append(ArEngineUtils.getLocaleKey()).append("_");
        sb.append(DeviceInfoUtil.getDeviceKey());
        return sb.toString();
    }

    /**
     * 权限信息查询回调接口。
     */
    public interface PermissionCallback {

        /**
         * 请求结果回调函数。
         *
         * @param permissions 权限信息
         */
        void onResult(List<PermissionEntity> permissions);
    }

    public class PermissionQueryTask implements Runnable {
        public final AppInfo appInfo;

        public final String cacheKey;

        public final PermissionCache cache;

        public PermissionQueryTask(AppInfo appInfo, PermissionCache cache, String cacheKey) {
            this.appInfo = appInfo;
            this.cache = cache;
            this.cacheKey = cacheKey;
        }

        @Override
        public void run() {
            // A missing package name ends the task at once with a null result and no remote call.
            if (appInfo == null || TextUtils.isEmpty(appInfo.getPackageName())) {
                Logger.warn(TAG, "empty request parameters");
                PermissionQuery.this.deliverResult(null);
                return;
            }
            String content = JsonUtil.toJson(appInfo);
            RemoteCallClient.getInstance(context).callRemote("queryAppPermissions", content,
                    new PermissionQueryCallback(this), String.class);
        }

        /**
         * 权限信息请求回调逻辑类。
         */
        public class PermissionQueryCallback
                implements KeyedCallbackRegistry<String> {

            public final PermissionQueryTask task;

            public PermissionQueryCallback(PermissionQueryTask task) {
                this.task = task;
            }

            @Override
            public void registerCallback(String key, ValueHolder2<String> valueHolder) {
                // Only index 200 leads to parsing; any other value is logged and answered with
                // null.
                if (valueHolder.getIndex() == 200) {
                    List<Permission> temp = JsonUtil.parseGenericJson(valueHolder.getValue(),
                            List.class, Permission.class);
                    if (!CollectionUtils.isEmpty(temp)) {
                        // An empty parsed list leaves the app info's permissions unchanged, and
                        // the delivered list is read back from the app info, not taken from the
                        // parsed reply.
                        this.task.appInfo.setPermissionBeans(temp);
                    }
                    List<PermissionEntity> result = this.task.appInfo.getPermissions();
                    if (!CollectionUtils.isEmpty(result)) {
                        // Only non-empty lists are cached, so an empty answer is fetched again on
                        // the next query.
                        this.task.cache.put(this.task.cacheKey, result);
                    }
                    PermissionQuery.this.deliverResult(result);
                } else {
                    Logger.warnFormat(TAG, "request permissions, retCode: %s", valueHolder.getIndex());
                    PermissionQuery.this.deliverResult(null);
                }
            }
        }
    }
}
