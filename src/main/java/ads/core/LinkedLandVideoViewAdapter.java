/*
 * Chooses which view shows a linked landscape ad. The web view is the default. The linked view is
 * returned only when the presenter is ready, both objects are the linked landscape types and a web
 * view exists; the presenter and web view are then bound into it together with the mode listener.
 * destroy releases only the linked view.
 */
package ads.core;

import android.view.View;

import com.huawei.openalliance.ab.ppskit.activity.PPSActivity;
import com.huawei.openalliance.ab.ppskit.linked.view.LinkedLandView;
import com.huawei.openalliance.ab.ppskit.views.PPSWebView;

import java.util.ArrayList;

public class LinkedLandVideoViewAdapter {
    public VideoPresenter videoPresenter;
    public LinkedView linkedView;
    public PPSWebView webView;
    public PPSActivity.n_2 modeListener;

    public static ArrayList<Integer> supportedModes = new ArrayList<Integer>() {
        {
            add(3);
            add(1);
        }
    };

    public static ArrayList<Integer> landscapeModes = new ArrayList<Integer>() {
        {
            add(12);
        }
    };

    public LinkedLandVideoViewAdapter(VideoPresenter videoPresenter, LinkedView linkedView, PPSWebView webView) {
        this.videoPresenter = videoPresenter;
        this.linkedView = linkedView;
        this.webView = webView;
    }

    /**
     * A null or unready presenter, a mismatched type or a missing web view all fall back to
     * webView, which may itself be null.
     */
    public View getVideoView() {
        if (videoPresenter == null) {
            return webView;
        }
        if (!videoPresenter.isReady()) {
            return webView;
        }
        if (videoPresenter instanceof LinkedLandVideo && linkedView instanceof LinkedLandView && null != webView) {
            LinkedLandView localLisView = (LinkedLandView) linkedView;
            localLisView.g(videoPresenter);
            localLisView.h(webView);
            // The listener is attached only here, so setModeListener must run before getVideoView
            // for it to take effect.
            bindModeListener();
            return localLisView;
        }
        return webView;
    }

    public void setModeListener(PPSActivity.n_2 modeListener) {
        this.modeListener = modeListener;
    }

    public void destroy() {
        Logger.debug("LinkedLandVideoViewAdapter", "destroy adapter");
        if (linkedView instanceof LinkedLandView) {
            LinkedLandView lisView = (LinkedLandView) linkedView;
            lisView.a();
        }
    }

    public final void bindModeListener() {
        if (linkedView instanceof LinkedLandView) {
            LinkedLandView lisView = (LinkedLandView) linkedView;
            // Passes whatever listener is set at this point, including null.
            lisView.setPlayModeChangeListener(modeListener);
        }
    }
}
