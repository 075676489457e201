// Stand-in for the flat-ads SDK's public AdRenderListener (not in the repo): what a floating-ball ad
// tells its host.
package adlistener;

public interface AdRenderListener {
    void onRenderFail(int code, String msg);

    void onRenderSuccess();

    void onAdShown();

    void onAdClicked();

    void onLoadFail(int code, String msg);

    void onAdClose();
}
