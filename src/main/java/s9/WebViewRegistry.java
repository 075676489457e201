package s9;

import android.content.Context;

import app.adutil.DeviceInfo;

import callbacks.ActivityCallback;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.InteractiveWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.StatusCallback;

public class WebViewRegistry {
    public static volatile WebViewRegistry instance;
    public final Map<String,InteractiveWebView> webViews = new HashMap<>();
    public final List<ActivityCallback> listeners = new ArrayList<>();
    public static WebViewRegistry getInstance() {
            if (instance == null) { // 第一次检查
                synchronized (WebViewRegistry.class) {
                    if (instance == null) { // 第二次检查
                        instance = new WebViewRegistry();
                    }
                }
            }
            return instance;
    }

    public void addListener(ActivityCallback listener) {
        listeners.add(listener);
    }

    public void destroyView(String reqId) {
        InteractiveWebView webview = webViews.get(reqId);
        if (webview != null) {
            webview.destroy();
            webViews.remove(reqId);
        }
    }

    public List<ActivityCallback> getListeners() {
        return listeners;
    }

    public InteractiveWebView getView(String reqId) {
        return webViews.get(reqId);
    }

    public void loadAd(Context context, AdContent content, StatusCallback callback) {
        if (content == null) return;
        try {
            InteractiveWebView webView = getView(content.reqId);
            if (webView == null) {
                webView = new InteractiveWebView(context, content);
                webViews.put(content.reqId,webView);
            }
            webView.setWebLoadListener(callback);
            webView.loadUrl(content.link.replace("{GAID}", DeviceInfo.getGaid(context)));
        } catch (Exception e) {
        }
    }

}
