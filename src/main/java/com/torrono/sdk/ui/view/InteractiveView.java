/*
 * Shows an interactive ad: a layout holding a "more" icon and a close button. The content loads in
 * a web view obtained from WebViewRegistry, and InteractiveAdPresenter handles load, error and
 * close events. showAd takes the content, sets up the icon as a single image or a list rotated on
 * a timer, and starts the web load. Its StatusCallback makes the layout visible and starts attach
 * observation, after which onWindowReady reports the impression. Detach and attach pause and
 * resume the rotation by recreating moreIconTimer. markImpressed destroys the web view and cancels
 * the timer.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.adutil.AdEventReporter;
import adutil.ImageLoader;

import app.ads3.LogReporter;

import app.callback.StatusCallback;

import com.bumptech.glide.Glide;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.response.Image;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.sdk.DrawableIds;
import app.sdk.AdSdkLayoutIds;
import app.sdk.SdkInitializer;
import app.sdk.ViewIds;

import sa.InteractiveAdPresenter;

import v9.AdRenderListener;

import s9.WebViewRegistry;

public class InteractiveView extends AdImpressionView {

    /**
     * Created in the constructor with this view; it receives the load, shown, close and error
     * events.
     */
    public InteractiveAdPresenter adController;
    public ImageView moreIconView;
    public ImageView closeButton;
    public View contentView;
    /**
     * Rotation queue read by the timer thread and filled on the calling thread, so every access
     * locks on the list itself.
     */
    public LinkedList<Image> moreIcons;
    /**
     * Set to null once cancelled. A cancelled Timer cannot schedule again, so restarting rotation
     * needs a new instance, as onAttached creates.
     */
    public Timer moreIconTimer;
    /**
     * Set by any setIconView overload; once it is true, showAd no longer loads icons from the
     * content.
     */
    public boolean iconSet;
    /**
     * Records that onDetached cancelled a running timer, so onAttached knows to restart the
     * rotation.
     */
    private boolean rotationPaused;

    public InteractiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adController = new InteractiveAdPresenter(context, this);
        initViews();
    }

    public final void initViews() {
        moreIconTimer = new Timer();
        moreIcons = new LinkedList<>();
        adType = "interactive";
        // Because attachToRoot is true, inflate returns this view, so hiding contentView hides the
        // whole ad.
        contentView = LayoutInflater.from(getContext()).inflate(AdSdkLayoutIds.interactiveLayout, this, true);
        moreIconView = contentView.findViewById(ViewIds.iconImage);
        closeButton = contentView.findViewById(ViewIds.closeButton);
        contentView.setVisibility(GONE);
        // add click event
        moreIconView.setOnClickListener(this::onMoreIconClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onMoreIconClick(View v) {
        // A click stops the rotation for good: rotationPaused is not set here, so onAttached will
        // not restart it.
        if (moreIconTimer != null) {
            moreIconTimer.purge();
            moreIconTimer.cancel();
            moreIconTimer = null;
        }
        // After the click is handled, reloadAd runs as the listener and calls the presenter's
        // onShown.
        reportClick("0", this::reloadAd);
    }

    private void onCloseClick(View v) {
        contentView.setVisibility(GONE);
        AdEventReporter.reportAdClose(adContent, getContext(), "interactive");
        adController.onAdClose();
        reportClose();
        // markImpressed also destroys the registry's web view and cancels the timer.
        markImpressed();
    }

    private void reloadAd() {
        adController.onShown();
    }

    /**
     * Load Interactive Ad
     */

    public void loadAd() {
        adController.load();
    }

    public void hideAd() {
        markImpressed();
    }

    public void showAd(AdContent content) {
        // Null content goes to onAttachFailed with code 4002, which this class forwards to the
        // presenter.
        if (content == null) {
            String message = "No Ads";
            onAttachFailed(4002, message);
            return;
        }
        adContent = content;
        // The close button is hidden when the content is not closable.
        if (!adContent.isClosable()) {
            closeButton.setVisibility(GONE);
        }
        List<Image> moreImages = adContent.moreIcon;
        // Content icons are used only when no icon came through setIconView and the list is
        // non-empty.
        if (moreImages != null && !iconSet && moreImages.size() > 0) {
            // A single icon is loaded directly, while two or more are queued and rotated.
            if (adContent.moreIcon.size() == 1) {
                Context context = getContext();
                String url = adContent.moreIcon.get(0).url;
                int placeholder = DrawableIds.drawableResId;
                ImageLoader.loadIntoWithPlaceholder(context, moreIconView, url, placeholder);
            } else { // Multiple icons
                synchronized (moreIcons) {
                    moreIcons.addAll(adContent.moreIcon);
                }
                startMoreIconRotation();
            }
        }

        // Load the ad content in a WebView
        WebViewRegistry registry = WebViewRegistry.getInstance();
        registry.loadAd(getContext(), adContent, new StatusCallback() {
            // each callback is handled only once
            private boolean shown;
            private boolean stopped;
            private boolean failed;
            // onStop sets this value, so the duration that onStart reports runs from onStop to
            // onStart; if onStart comes first, the value is still 0.
            private long startTime = 0L;

            @Override
            public void onStart() {
                if (!shown) {
                    if (adContent != null) {
                        AdEventReporter.reportLoadFromContent(getContext(), adContent, adType);
                        long tmpEnd = System.currentTimeMillis();
                        long duration = tmpEnd - startTime;
                        String time = String.valueOf(duration);
                        AdEventReporter.reportWebviewLoadSuccess(adContent, getContext(), "interactive", time);
                    }
                    View contentView = InteractiveView.getContentView(InteractiveView.this);
                    contentView.setVisibility(VISIBLE);
                    observeAttach();
                    WebViewRegistry webViewRegistry = WebViewRegistry.getInstance();
                    // If the registry holds a web view for this request id, it is paused once the
                    // ad is shown.
                    WebView webView = webViewRegistry.getView(adContent.reqId);
                    if (webView != null) {
                        webView.onPause();
                    }
                    shown = true;
                }
            }

            @Override
            public void onStop() {
                // Starts the clock for the duration that onStart reports, and reports the load
                // start only on the first call.
                if (!stopped) {
                    startTime = System.currentTimeMillis();
                    if (adContent != null) {
                        AdEventReporter.reportWebviewLoadStart(adContent, getContext(), "interactive");
                        AdEventReporter.reportLoadStart(adContent, SdkInitializer.appContext, adType);
                    }
                    stopped = true;
                }
            }

            @Override
            public void onError(String s) {
            }

            @Override
            public void onMessage(String message) {
                // On the first failure only, the load fail is reported with duration "0" and code
                // 4003, then 60001 is forwarded to the presenter through onAttachFailed.
                if (!failed) {
                    if (adContent != null) {
                        AdEventReporter.reportWebviewLoadFail(adContent, getContext(), "interactive", message);
                        AdEventReporter.reportLoadFail(adContent, "0", SdkInitializer.appContext, adType, 4003);
                    }
                    failed = true;
                    onAttachFailed(60001, "Web page load fail");
                }
            }
        });
    }

    public final void reportClose() {
        // Sends a close log event with the unit and website ids, so adContent must be non-null
        // here.
        Map<String, String> params = new HashMap<>();
        params.put("action", "close_intr");
        params.put("unitid", adContent.unitid);
        params.put("website_id", adContent.websiteId);
        LogReporter.report(getContext(), params);
    }

    public final void startMoreIconRotation() {
        // Does nothing once the timer has been cancelled and nulled, for example after an icon
        // click or markImpressed.
        if (moreIconTimer != null) {
            TimerTask task = new TimerTask() {
                private void showIcon(Image icon) {
                    Context context = getContext();
                    ImageView view = InteractiveView.getMoreIconView(InteractiveView.this);
                    String url = icon.url;
                    int placeholder = DrawableIds.drawableResId;
                    ImageLoader.loadIntoWithPlaceholder(context, view, url, placeholder);
                }

                @Override
                public void run() {
                    LinkedList<Image> icons = moreIcons;
                    if (icons == null) {
                        return;
                    }
                    synchronized (icons) {
                        // With one icon or none there is nothing to rotate.
                        if (icons.size() > 1) {
                            // move the icon to last and rotate
                            Image icon = icons.poll();
                            if (icon != null) {
                                // The timer runs on its own thread, so the image load is posted to
                                // the view's handler. While the view is detached, getHandler
                                // returns null, and the icon is skipped but still rotated.
                                Handler handler = getHandler();
                                if (handler != null) {
                                    handler.post(() -> showIcon(icon));
                                }
                            }
                            icons.addLast(icon);
                        }
                    }
                }
            };
            long delay = 0;
            // The first tick runs at once, and later ticks follow every 20000 ms.
            long interval = 20000;
            moreIconTimer.schedule(task, delay, interval);
        }
    }

    /**
     * Called when the interactive ad is closed or removed
     */

    @Override
    public void markImpressed() {
        super.markImpressed();
        if (adContent != null) {
            WebViewRegistry registry = WebViewRegistry.getInstance();
            // Releases the registry's web view kept under the unit id.
            registry.destroyView(adContent.unitid);
        }
        if (moreIconTimer != null) {
            moreIconTimer.purge();
            moreIconTimer.cancel();
            moreIconTimer = null;
        }
    }

    @Override
    public void onAttached() {
        // Resumes only when onDetached cancelled a running timer; a timer stopped by a click or
        // markImpressed stays stopped.
        if (rotationPaused) {
            rotationPaused = false;
            moreIconTimer = new Timer();
            startMoreIconRotation();
        }
    }

    @Override
    public void onDetached() {
        // Detach cancels the timer but sets rotationPaused, so a fresh Timer resumes the rotation
        // on reattach with the queue order kept.
        if (moreIconTimer != null) {
            moreIconTimer.cancel();
            moreIconTimer = null;
            rotationPaused = true;
        }
    }

    @Override
    public void onWindowReady() {
        // The presenter hears about the load before the impression is reported, and the impression
        // is skipped when there is no content.
        adController.onLoaded();
        if (adContent != null) {
            reportImpression();
        }
    }

    @Override
    public void onAttachFailed(int code, String message) {
        // Overrides the base failure path, so the null-content case and web load failures both
        // reach the presenter.
        adController.onError(code, message);
    }

    public void setAdListener(AdRenderListener listener) {
        adController.setListener(listener);
    }

    public void setAdUnitId(String id) {
        adController.setUnitId(id);
    }

    public void setCacheTime(long cacheTime) {
        adController.setCacheDuration(cacheTime);
    }

    public void setIconView(Bitmap bitmap){
        iconSet = true;
        if (moreIconView != null) {
            moreIconView.setImageBitmap(bitmap);
        }
    }

    public void setIconView(Drawable drawable){
        iconSet = true;
        if (moreIconView != null) {
            moreIconView.setImageDrawable(drawable);
        }
    }

    /**
     * Glide loads here with the application context, not the view's context.
     */
    public void setIconView(String url){
        iconSet = true;
        if (moreIconView != null) {
            Glide.with(SdkInitializer.appContext).load(url).into(moreIconView);
        }
    }

    /**
     * Static accessors that the anonymous callback and the timer task use to reach fields of this
     * view.
     */
    public static View getContentView(InteractiveView view) {
        return view.contentView;
    }

    public static ImageView getMoreIconView(InteractiveView view) {
        return view.moreIconView;
    }

    public static LinkedList getMoreIcons(InteractiveView view) {
        return view.moreIcons;
    }
}
