/*
 * Wraps a FullRewardExpressView for an activity and drives its life cycle. initExpressView builds
 * the view once, bindInteractionListeners then attaches click listeners, a renderer and an
 * EmptyView child to it, and the remaining methods pass play, pause, resume and destroy calls on
 * to it. Each of those forwarding methods returns quietly while the view is null, so calls made
 * before initialization do nothing. When the video container is requested during playback, the
 * container is also resized to keep the video's aspect ratio inside the usable screen area.
 */
package com.bytedance.sdk.openadsok.component.reward.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsok.AdSlot;
import com.bytedance.sdk.openadsok.TTNativeExpressAd;
import com.bytedance.sdk.openadsok.core.EmptyView;
import com.bytedance.sdk.openadsok.core.model.AdModel;
import com.bytedance.sdk.openadsok.core.nativeexpress.ExpressClickCreativeListener;
import com.bytedance.sdk.openadsok.core.nativeexpress.ExpressClickListener;
import com.bytedance.sdk.openadsok.core.nativeexpress.ExpressVideoListener;
import com.bytedance.sdk.openadsok.core.SdkManager;
import com.bytedance.sdk.openadsok.events.EventReporter;
import com.bytedance.sdk.openadsok.utils.DisplayUtils;

import renderer.ExpressRenderer;
import renderer.ExpressRendererFactory;

public class FullRewardExpressController {

    /**
     * Null until initExpressView runs, which is why nearly every method checks it first.
     */
    public FullRewardExpressView expressView;

    /**
     * Changed only by setMute and read only by getMute; the mute flag given to initExpressView
     * goes straight to the view and does not touch this field.
     */
    public boolean mute = false;

    public boolean shown = false;

    /**
     * Set on the first initExpressView call so later calls cannot replace the view or the model.
     */
    public boolean initialized = false;

    /**
     * Created lazily by getHandler on the main looper; destroy clears whatever work is still
     * pending on it.
     */
    public Handler uiHandler;

    private AdModel adModel;

    private String adKey;

    public ExpressRenderer expressRenderer;

    private Activity activity;

    public FullRewardExpressController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Scans only direct children and returns the first EmptyView, or null, so
     * bindInteractionListeners can reuse an existing one instead of adding a second.
     */
    private EmptyView findEmptyView(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof EmptyView) {
                return (EmptyView) child;
            }
        }
        return null;
    }

    /**
     * Only interaction type 4 gets a renderer from the factory; any other type yields null, and
     * that null is still handed to both click listeners. It reads adKey, so initExpressView must
     * have stored it first.
     */
    private ExpressRenderer createRenderer(AdModel model) {
        ExpressRenderer renderer = null;
        switch (model.getInteractionType()) {
            case 4:
                renderer = ExpressRendererFactory.create(activity, model, adKey);
                break;
            default:
                break;
        }
        return renderer;
    }

    public FullRewardExpressView getExpressView() {
        return expressView;
    }

    /**
     * Runs only for video ads with display mode 3 and sub-mode 0. The resolution string is split
     * on "x" into width and height. A string without "x", or with a zero side, leaves the layout
     * untouched, and a parse error thrown here is swallowed by the catch.
     */
    public void adjustVideoLayout(FrameLayout videoFrameLayout) {
        if (adModel != null
                && AdModel.hasVideo(adModel)
                && adModel.getDisplayMode() == 3
                && adModel.getDisplaySubMode() == 0) {
            try {
                String adSize ;
                if (adModel.getVideo() != null && adModel.getVideo().getResolution() != null) {
                    adSize = adModel.getVideo().getResolution();
                    if (adSize.contains("x")) {
                        String[] strs = adSize.split("x");
                        int adWidth = Integer.parseInt(strs[0]);
                        int adHeight = Integer.parseInt(strs[1]);
                        if (adWidth == 0 || adHeight == 0) {
                            return;
                        }
                        Context context = SdkManager.a();
                        float screenWidth = DisplayUtils.getScreenWidth(context);
                        float screenHeight = DisplayUtils.getScreenHeight(context);
                        float softBarHeight = DisplayUtils.getNavigationBarHeight(context);
                        // The navigation bar height comes off the screen height for orientation 1
                        // and off the width for any other orientation.
                        if (DisplayUtils.hasNavigationBar(activity)) {
                            if (adModel.getOrientation() == 1) {
                                screenHeight -= softBarHeight;
                            } else {
                                screenWidth -= softBarHeight;
                            }
                        }
                        int realScreenWidth = (int) screenWidth;
                        int realScreenHeight = (int) screenHeight;
                        if (adModel.getOrientation() == 1) {
                            //竖屏，底部留出空间
                            int bottomMargin = DisplayUtils.dpToPx(SdkManager.a(), 90.0F);
                            // The same bottom margin is applied to the backup background view, so
                            // both it and the video area leave that space free.
                            FrameLayout gradient = (FrameLayout) expressView.getBackupContainerBackgroundView();
                            if (gradient != null) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) gradient.getLayoutParams();
                                params.bottomMargin = bottomMargin;
                                gradient.setLayoutParams(params);
                            }
                            realScreenHeight -= bottomMargin;
                        }
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoFrameLayout.getLayoutParams();
                        // Cross-multiplying compares aspect ratios without dividing. A 16x9 video
                        // in a 1080x1650 area gives 16*1650=26400 against 1080*9=9720, so the
                        // width fills 1080 and the height becomes 9720/16=607. A 9x16 video gives
                        // 14850 against 17280, so the height fills 1650 and the width becomes
                        // 14850/16=928.
                        int videoViewWidthFromHeight = adWidth * realScreenHeight;
                        int videoViewHeightFromWidth = realScreenWidth * adHeight;
                        if (videoViewWidthFromHeight > videoViewHeightFromWidth) {
                            lp.width = realScreenWidth;
                            lp.height = videoViewHeightFromWidth / adWidth;
                        } else {
                            lp.height = realScreenHeight;
                            lp.width = videoViewWidthFromHeight / adHeight;
                        }
                        videoFrameLayout.setLayoutParams(lp);
                    }
                }
            } catch (Throwable ignore) {
            }
        }
    }

    public void setInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        if (expressView == null) {
            return;
        }
        expressView.setExpressInteractionListener(listener);
    }

    /**
     * The initialized flag lets only the first call build the view; a later call with a different
     * model is ignored. This must run before bindInteractionListeners, which does nothing without
     * the view and the model.
     */
    public void initExpressView(AdModel adModel, AdSlot adSlot, String adKey, boolean mute) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.adModel = adModel;
        this.adKey = adKey;
        expressView = new FullRewardExpressView(activity, adModel, adSlot, adKey, mute);
    }

    /**
     * Both listeners are used without null checks, so they must be non-null. Each call creates a
     * fresh renderer and sends a new event, but the EmptyView is added only once because
     * findEmptyView reuses an existing child.
     */
    public void bindInteractionListeners(ExpressClickListener listener, ExpressClickCreativeListener creativeListener) {
        if (expressView == null || adModel == null) {
            return;
        }
        expressRenderer = createRenderer(adModel);
        EventReporter.sendEmptyEvent(activity, adModel);
        EmptyView emptyView = findEmptyView(expressView);
        if (emptyView == null) {
            emptyView = new EmptyView(activity, expressView);
            expressView.addView(emptyView);
        }
        listener.setExpressView(expressView);
        listener.setRenderer(expressRenderer);
        expressView.setClickListener(listener);

        creativeListener.setExpressView(expressView);
        creativeListener.setRenderer(expressRenderer);
        expressView.setClickCreativeListener(creativeListener);
        emptyView.setNeedCheckingShow(false);
    }

    public void setExpressVideoListener(ExpressVideoListener videoListener) {
        if (expressView == null) {
            return;
        }
        expressView.setExpressVideoListenerProxy(videoListener);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /**
     * Returns null before initialization. The aspect-ratio resize runs only while the view reports
     * that it is playing.
     */
    public FrameLayout getVideoContainer() {
        FrameLayout container = null;
        if (expressView != null) {
            container = expressView.getVideoFrameLayout();
            if (expressView.isPlaying()) {
                adjustVideoLayout(container);
            }
        }
        return container;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean getMute() {
        return mute;
    }

    public boolean getShown() {
        return shown;
    }

    /**
     * The same instance is returned on every later call, so destroy can cancel everything that was
     * posted through it.
     */
    public Handler getHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    /**
     * Unlike release, this does not pause first, but it does remove all callbacks and messages
     * still pending on the handler.
     */
    public void destroy() {
        if (expressView != null) {
            expressView.destroy();
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }


    public void resume() {
        if (expressView != null) {
            expressView.resume();
        }
    }

    public boolean isPlaying() {
        if (expressView == null) {
            return false;
        }
        return expressView.isPlaying();
    }

    /**
     * Returns 0 when no view exists.
     */
    public int getShowType() {
        return expressView != null ? expressView.getDynamicShowType() : 0;
    }

    public void pause() {
        if (expressView == null) {
            return;
        }
        expressView.pause();
    }

    /**
     * Pauses before destroying the view. The handler is left alone here, so any callbacks still
     * pending on it will run.
     */
    public void release() {
        if (expressView == null) {
            return;
        }
        expressView.pause();
        expressView.destroy();
    }

}
