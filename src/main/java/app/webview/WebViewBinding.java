/*
 * Declares the data-binding base for a layout holding one WebView, with two variables, a
 * WebViewCallback and a LifecycleOwner, whose setters the concrete binding implements to store
 * values and schedule a rebind.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.webview2.WebViewCallback;

public abstract class WebViewBinding extends ViewDataBinding {
  public WebViewCallback mData;

  public androidx.lifecycle.LifecycleOwner mClient;

  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setData(WebViewCallback priData);

  public abstract void setClient(androidx.lifecycle.LifecycleOwner priClient);
}
