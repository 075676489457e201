// Stand-in for the flat-ads SDK's public AdRenderListener (not in the repo): what a floating-ball ad
// tells its host. The SDK copy's InteractiveView takes it as its listener (v9.AdRenderListener, and
// v9.AdCloseListener where its presenter casts it); under those names the presenter reports: the
// loader's fill (onAdStart) and no fill (onAdError), the view's render failure (onError), its window
// impression once the page loaded (onLoaded), the more icon's click (onShown) and the close.
package adlistener;

public interface AdRenderListener extends v9.AdRenderListener, v9.AdCloseListener {
    void onRenderFail(int code, String msg);

    void onRenderSuccess();

    void onAdShown();

    void onAdClicked();

    void onLoadFail(int code, String msg);

    void onAdClose();

    default void onAdStart() { onRenderSuccess(); }

    default void onAdError(int code, String msg) { onLoadFail(code, msg); }

    default void onError(int code, String msg) { onRenderFail(code, msg); }

    default void onLoaded() { onAdShown(); }

    default void onShown() { onAdClicked(); }
}
