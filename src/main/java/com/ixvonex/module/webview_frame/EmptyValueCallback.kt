package com.ixvonex.module.webview_frame

import android.webkit.ValueCallback

class EmptyValueCallback : ValueCallback<String> {

  companion object {
    val emptyCallback = EmptyValueCallback()
  }

  override fun onReceiveValue(value: String?) {
  }
}
