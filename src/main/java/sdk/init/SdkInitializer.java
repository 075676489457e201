/*
 * Runs one-time SDK setup: after a null check on the context, it marks itself initialized and then
 * sets up configuration, the service registry, internal components and the event tracker, in that
 * order.
 */
package sdk.init;

import android.content.Context;

import services.ConfigLoader;
import services.EventTracker;
import services.ServiceRegistry;

import support.ComponentInitializer;
import support.Preconditions;

public class SdkInitializer {

    public boolean initialized;

    public void initialize(final Context context) {
        checkContext(context);

        if (!isInitialized()) {
            // 设置标识
            setInitialized(true);

            // 初始化外部配置
            ConfigLoader.getInstance().init(context);

            // 初始化服务注册器
            ServiceRegistry.getInstance().init(context);

            // 初始化内部组件
            ComponentInitializer.init(context);

            // 初始化事件注册器
            EventTracker.getInstance().init(context);
        }
    }


    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public final void checkContext(Context context) {
        Preconditions.checkNotNull(context, "Application Context cannot be null");
    }

}
