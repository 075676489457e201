package sa;

import android.content.Context;

import java.util.Objects;

import app.adutil.AppLog;

import app.sdk.SdkInitializer;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.InteractiveView;

import store.DownloadStore;

import ads.AdLoader;

import s9.AdCache;

import v9.AdCloseListener;
import v9.AdRenderListener;

import downloader.DownloadManager2;

public class InteractiveAdPresenter implements AdRenderListener {

    public final InteractiveView view;
    public final Context context;
    public AdLoader loader;
    public String unitId;
    public static boolean initialized = false;
    public boolean fromCache;
    public AdRenderListener listener;

    public InteractiveAdPresenter(Context context, InteractiveView view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onLoaded() {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public void onShown() {
        AdCloseListener shownListener = (AdCloseListener) listener;
        if (shownListener != null) {
            shownListener.onShown();
        }
        AdCache.getInstance().remove(loader.getContent().unitid);
    }

    @Override
    public void onAdStart() {
        AdCloseListener adStartListener = (AdCloseListener) listener;
        if (adStartListener != null) {
            adStartListener.onAdStart();
        }
        if (!fromCache && loader.getContent() != null) {
            AdCache.getInstance().saveAsync(loader.getContent());
        }
        view.showAd(loader.getContent());
    }

    @Override
    public void onAdError(int code, String message) {
        AdCloseListener adErrorListener = (AdCloseListener) listener;
        if (adErrorListener != null) {
            adErrorListener.onAdError(code, message);
        }
    }

    @Override
    public void onAdClose() {
        AdCloseListener adCloseListener = (AdCloseListener) listener;
        if (adCloseListener != null) {
            adCloseListener.onAdClose();
        }
    }

    public final void init() {
        DownloadManager2.getInstance().setDownloadDir(SdkInitializer.appContext.getFilesDir().getAbsolutePath() + "/download");
        DownloadManager2.getInstance().getConfig().setMaxConcurrent(3);

        DownloadManager2.init(DownloadStore.getInstance().getDownloadPath());

        DownloadManager2.getInstance().start();
    }

    public void load() {
        if (!initialized) {
            init();
            initialized = true;
        }
        // recreate the loader when the unit id changed
        if (loader == null || loader.getContent()!= null && !loader.getContent().unitid.equals(unitId)) {
            loader = new AdLoader(context, unitId);
        }

        loader.setAdListener(this);
        // load from cache first
        AdContent cacheContent = AdCache.getInstance().load(unitId);
        if (cacheContent != null) {
            AppLog.debug("interactive ad cache shot!");
            loader.setContent(cacheContent);
            fromCache = true;
            onAdStart();
        }
        else {
            fromCache = false;
            loader.loadFromNetwork();
        }
    }


    public void setUnitId(String unitId) {
        if (!Objects.equals(this.unitId, unitId)) {
            loader = null;
        }
        this.unitId = unitId;
    }

    /**
     * set cache ad max age
     * @param age cache ad max age
     */
    public void setCacheDuration(long age) {
        AdCache.getInstance().setMaxAge(age);
    }

    public void setListener(AdRenderListener listener) {
        this.listener = listener;
    }
}
