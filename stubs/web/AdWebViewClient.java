// Stand-in for the flat-ads SDK's AdWebViewClient (not in the repo): the web client of html ads. A finished
// page tells the callback, a failed one reports its error, and a link the user follows counts as an ad click.
package web;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrono.sdk.response.AdContent;
import listener.ClickListener;

public class AdWebViewClient extends WebViewClient {
    private final ClickListener clickListener;
    private final AdWebClientCallback callback;

    public AdWebViewClient(AdContent content, Context context, String adType, ClickListener clickListener,
                           Object a4, Object a5, AdWebClientCallback callback) {
        this.clickListener = clickListener;
        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (callback != null) callback.onLoadFinished();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (callback != null && request.isForMainFrame()) callback.onLoadError(error.getErrorCode(), String.valueOf(error.getDescription()));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (clickListener != null) clickListener.onClick();
        return true;
    }

    public interface AdWebClientCallback {
        default void onLoadFinished() { }

        void onLoadError(int code, String message);
    }
}
