/*
 * Hosts an interactive ad page in a WebView fetched from WebViewRegistry by the ad's request id,
 * with the AdContent taken from the "data" extra. Back walks the web history first. Once the
 * history is used up, a close is reported and an exit dialog offers recommended ads; picking one
 * loads its link in the same WebView. Recommendations are requested with every site and creative
 * id shown so far. A floating manager badge counts stored download records and is refreshed on
 * resume and on each registry callback.
 */
package com.torrono.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.adutil.AdEventReporter;

import app.sdk.AdSdkLayoutIds;
import app.sdk.ViewIds;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.InteractiveWebView;
import com.torrono.sdk.ui.view.ManagerFloatLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import store.DownloadStore;

import s9.WebViewRegistry;

import ads.AdLoader;

import ui.dialog2.AdDialogFragment;

import callbacks.ActivityCallback;

/**
 * Interactive Ad WebView Activity
 */
public class InteractiveWebActivity extends BaseActivity{
    public InteractiveWebView webView;
    public ImageView closeButton;
    public FrameLayout container;
    public AdContent adContent;

    public ManagerFloatLayout managerLayout;
    /**
     * Every site and creative id shown in this session, starting with the launching ad; each
     * recommendation request carries them as comma-joined lists.
     */
    public List<String> websiteIds;
    public List<String> creativeIds;
    public List<AdContent> adList;

    /**
     * The badge update is posted to the UI thread, which view changes require; all three callback
     * arguments are ignored.
     */
    public ActivityCallback callback = (type, tag, content) -> runOnUiThread(this::onAdListUpdated);

    private void onCloseClick(View view) {
        this.onBackPressed();
    }

    private void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    private void onManagerClick(View view) {
        Intent managerIntent = new Intent(this, DownloadManagerActivity.class);
        this.startActivity(managerIntent);
    }

    private void loadAdContent(AdContent adContent) {
        this.websiteIds.add(adContent.websiteId);
        this.creativeIds.add(adContent.creativeId);
        this.webView.loadUrl(adContent.link);
    }

    private void setAdList(List<AdContent> adList) {
        this.adList = adList;
    }

    private void onAdListUpdated() {
        this.updateManagerCount();
    }

    /**
     * Counts records in DownloadStore, not ads in adList: for example, 3 records show the badge
     * with "3", and 0 hides it.
     */
    public final void updateManagerCount() {
        int availableSize = DownloadStore.getInstance().getRecords().size();
        if (availableSize > 0) {
            managerLayout.setVisibility(View.VISIBLE);
            managerLayout.setNum(availableSize + "");
        } else {
            managerLayout.setVisibility(View.GONE);
        }
    }

    public final void showExitDialog() {
        // With nothing fetched yet, another request is sent, but the dialog below still opens with
        // whatever adList holds at that moment.
        if (this.adList.size() == 0) {
            // try to load some first
            this.loadRecommendedAds();
        }

        AdDialogFragment dialogFragment =
                AdDialogFragment.newInstance((ArrayList) adList, this.adContent);
        dialogFragment.setListener(adContent -> this.loadAdContent(adContent));
        dialogFragment.show(getSupportFragmentManager(), "intr_exit");
    }

    @Override
    public void onBackPressed() {
        // Web history is consumed first; only a back press with no history left reports the close
        // and opens the dialog, and the activity does not finish here.
        if (this.webView != null) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
                return;
            }
        }
        AdEventReporter.reportWebviewClose(this, "close", this.adContent);
        this.showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            adContent = (AdContent) intent.getExtras().getSerializable("data");
        }

        // The request id is the key the WebView was registered under; with no ad or no registered
        // view, the screen finishes before any layout is set.
        if (adContent != null) {
            webView = WebViewRegistry.getInstance().getView(adContent.reqId);
        }
        if (webView == null) {
            this.finish();
            return;
        }

        this.websiteIds = new ArrayList<>();
        this.creativeIds = new ArrayList<>();

        this.websiteIds.add(adContent.websiteId);
        this.creativeIds.add(adContent.creativeId);

        this.adList = new ArrayList<>();
        this.loadRecommendedAds();

        setContentView(AdSdkLayoutIds.interactiveWeb);
        closeButton = findViewById(ViewIds.closeButton);
        closeButton.setOnClickListener(this::onCloseClick);
        container = findViewById(ViewIds.container);

        // Added here and removed in onDestroy, so the registry stops calling back into this
        // activity once it is gone.
        WebViewRegistry.getInstance().addListener(callback);
        if (this.webView != null) {
            ViewParent mWebViewContainer = this.webView.getParent();
            // A view can have only one parent and addView throws otherwise, so the WebView is
            // attached only when it has none.
            if (mWebViewContainer == null) {
                container.addView(webView);
            }
        }

        webView.setWebUiListener(new InteractiveWebView.WebUiListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                // The close button is visible while the page loads and hidden once loading ends.
                runOnUiThread(() -> updateCloseVisibility(isLoading));
            }

            @Override
            public void onNavigated() {
                // display at once
                InteractiveWebActivity.this.closeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void setCloseIconVisible(boolean visible) {
                runOnUiThread(() -> updateCloseVisibility(visible));
            }

            private void updateCloseVisibility(boolean isLoading) {
                InteractiveWebActivity.this.closeButton.setVisibility(
                        isLoading ? View.VISIBLE : View.GONE
                );
            }
        });

        // Independent of the page listener: after 3000 ms the button is shown, even if the
        // listener hid it earlier.
        closeButton.postDelayed(this::showCloseButton, 3000);

        managerLayout = findViewById(ViewIds.managerLayout);
        managerLayout.setOnClickListener(this::onManagerClick);

        AdEventReporter.reportPageVisible(this.adContent, this, "interactive");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registry keeps holding the WebView, so it is detached here; otherwise a later host
        // would find it still parented and skip attaching it.
        WebViewRegistry.getInstance().getListeners().remove(callback);
        // onCreate may have finished early, before the container was set up
        if (container != null) {
            container.removeView(webView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateManagerCount();

        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    /**
     * Asks the loader for one 336x116 exit-scene ad, passing every shown site and creative id; the
     * result replaces adList through setAdList.
     */
    public final void loadRecommendedAds() {
        HashMap<String, String> params = new HashMap<>();
        params.put("intr_scene", "intr_exit_mg");
        params.put("intr_from", "sdk");
        params.put("wh_ratios", "336x116");
        params.put("intr_siteid", this.joinWebsiteIds());
        params.put("intr_crid", this.joinCreativeIds());
        params.put("count", "1");
        params.put("unitid", adContent.unitid);
        AdLoader adLoader = new AdLoader(this, adContent.unitid,
                adContent.adType);
        adLoader.load(params, this::setAdList);
    }

    /**
     * Appends each id with a trailing comma and then drops the final character, so the ids [a, b]
     * give "a,b"; onCreate adds one id before the first call.
     */
    public final String joinCreativeIds() {
        String crids = "";
        Iterator<String> it = this.creativeIds.iterator();
        while (it.hasNext()) {
            crids += it.next() + ",";
        }
        int lastIndex = crids.length() - 1;
        return crids.substring(0, lastIndex);
    }

    public final String joinWebsiteIds() {
        String siteids = "";
        Iterator<String> it = this.websiteIds.iterator();
        while (it.hasNext()) {
            siteids += it.next() + ",";
        }

        int lastIndex = siteids.length() - 1;
        return siteids.substring(0, lastIndex);
    }
}
