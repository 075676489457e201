/*
 * Binds the callback and lifecycle owner to the WebView by collecting changes in a bit mask.
 * Setters and invalidateAll set bits under the instance lock and request a rebind. executeBindings
 * takes and clears the mask under that same lock, then passes both current values to one adapter
 * call. Several setter calls made before a rebind therefore lead to a single bindWebView call.
 */
package app.webview;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webview2.WebViewCallback;

import binding.BindingIds;

import com.ixvonex.module.webview_frame.WebViewBindingAdapterKt;

public class WebViewBindingImpl extends WebViewBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  public final FrameLayout frameLayout;

  // bit 0: data, bit 1: client, bit 2: invalidate all
  public long mDirtyFlags = -1;

  public WebViewBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // mapBindings collects two views from the root; the next constructor casts index 0 to the
    // FrameLayout and index 1 to the WebView.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

  public WebViewBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0, (WebView) _bindings[1]);
    this.frameLayout = (FrameLayout) _bindings[0];
    this.frameLayout.setTag(null);
    this.webView.setTag(null);
    setRootTag(_root);
    // invalidateAll replaces the mask with 0x4, so the first executeBindings calls bindWebView
    // even if neither variable was set, passing nulls.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    if (BindingIds.data == variableId) {
      setData((WebViewCallback) value);
    } else if (BindingIds.client == variableId) {
      setClient((androidx.lifecycle.LifecycleOwner) value);
    } else {
      // Unknown variable ids return false, telling the caller this binding ignored the value.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClient(androidx.lifecycle.LifecycleOwner Client) {
    this.mClient = Client;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.client);
    super.requestRebind();
  }

  @Override
  public void setData(WebViewCallback Data) {
    this.mData = Data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.data);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WebViewCallback data = mData;
    androidx.lifecycle.LifecycleOwner client = mClient;
    // 0x7 covers data (0x1), client (0x2) and invalidate-all (0x4). For example, calling only
    // setClient leaves 0x2, which passes this test, so data and client are both rebound together.
    if ((dirtyFlags & 0x7L) != 0) {
      WebViewBindingAdapterKt.bindWebView(webView, data, client);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
