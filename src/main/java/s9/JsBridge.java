package s9;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import extra.AdExtra;

import app.adutil.AdEventReporter;
import app.adutil.PackageCache;
import app.adutil.UrlUtils;

import app.sdk.SdkInitializer;

import ba.DownloadCallback;

import callbacks.ActivityCallback;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.InteractiveWebView;

import ea.AppLifecycleHelper;

import java.io.File;
import java.util.List;

import records.DownloadRecord;

import urlutil.UrlHelper;

import pa.AppInfo;

import downloader.DownloadManager2;

public class JsBridge {
    public InteractiveWebView webView;
    public AdContent adContent;
    public Handler handler;

    public JsBridge(InteractiveWebView webView, AdContent adContent) {
        this.webView = webView;
        this.adContent = adContent;
        handler = new Handler(Looper.getMainLooper());
    }

    public static AdContent getAdContent(JsBridge bridge) {
        return bridge.adContent;
    }

    private void handleDeeplink(String deeplink, String playUrl) {
        // 打开deeplink
        if (deeplink.startsWith("http")) {
            AdEventReporter.reportBrowser(adContent.platform, deeplink, SdkInitializer.appContext);
        }
        if (!UrlUtils.canOpenInApp(SdkInitializer.appContext, deeplink)) {
            webView.loadUrl(playUrl);
        }
        else if (!UrlUtils.isMarketUrl(deeplink)) {
            if (!deeplink.startsWith("intent://")) {
                AdEventReporter.reportStartApp(adContent.platform, deeplink, SdkInitializer.appContext);
            }
        }
    }

    @android.webkit.JavascriptInterface
    public void deeplink(String title, String desc, String deeplink) {
        // 启动deeplink
        handler.post(() -> {
            handleDeeplink(desc, deeplink);
        });
    }

    @android.webkit.JavascriptInterface
    public void closeIconVisible(boolean visible){
        webView.getWebUiListener().setCloseIconVisible(visible);
    }

    @android.webkit.JavascriptInterface
    public void addTask(String pkg,String link, String title, String icon, int versionCode, String bannerUrl, String versionName) {
        AdEventReporter.reportDownload(adContent.platform, link,SdkInitializer.appContext);
        AppInfo appInfo = AppLifecycleHelper.getAppInfo(link);
        AdExtra extra = new AdExtra();
        extra.setIconUrl(icon);
        extra.setTitle(title);
        extra.setPackageName(pkg);
        extra.setContent(adContent);
        String fileName = UrlHelper.toFileName(link);
        DownloadManager2.getTask(fileName, appInfo).prepare().addCallback(new DownloadCallback(fileName) {
            @Override
            public void onComplete(File file, DownloadRecord downloadRecord) {
                AdEventReporter.reportDownloaderSuccess(getAdContent(JsBridge.this), SdkInitializer.appContext,"interactive");
                PackageCache.install(SdkInitializer.appContext,pkg,fileName,file);
                DownloadManager2.getTask(fileName, appInfo).remove(fileName);
            }

            @Override
            public void onCancel(DownloadRecord downloadRecord) {

            }

            @Override
            public void onPending(DownloadRecord downloadRecord) {

            }

            @Override
            public void onStart(DownloadRecord downloadRecord) {
                Toast.makeText(SdkInitializer.appContext,"Start Downloading",Toast.LENGTH_SHORT).show();
                AdEventReporter.reportDownloaderStart(getAdContent(JsBridge.this),SdkInitializer.appContext,"interactive");

            }

            @Override
            public void onProgress(DownloadRecord downloadRecord) {

            }
        }).setExtra(extra).start();
        List<ActivityCallback> listeners = WebViewRegistry.getInstance().getListeners();
        for (ActivityCallback listener : listeners) {
            listener.onTaskAdded(link, title, icon);
        }
    }
}
