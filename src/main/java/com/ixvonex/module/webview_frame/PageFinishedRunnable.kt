package com.ixvonex.module.webview_frame

import android.webkit.WebView

class PageFinishedRunnable(private val webView: WebView?) : Runnable {
    override fun run() {
        webView?.run {
            //监听页面中的错误信息和URL变化，并回调给loginDomJsInterface
            evaluateJavascript(
                """
        if (!_lastWebUrl) {
    var _lastWebError = '';
    var _lastWebUrl = ''
    _hasInitObserver = false
}
(function () {
    if (!_hasInitObserver) {
        function fnHandler() {
            var error = ""
            var errorCount = 0
            var elements = document.querySelectorAll("div[jsname='B34EJ']");
            for (var index = 0; index < elements.length; index++) {
                if (elements[index].innerText != '') {
                    if (errorCount == 0) {
                        error = error + elements[index].innerText
                    } else {
                        error = error + "," + elements[index].innerText
                    }
                    errorCount++
                }
            }
            var url = ''
            var questionMarkIndex = window.location.href.indexOf('?');
            if (questionMarkIndex > 0) {
                url = window.location.href.substring(0, questionMarkIndex)
            } else {
                url = window.location.href
            }

            if (error != "" && _lastWebError != error) {
                console.log(error);
                loginDomJsInterface.onErrorInfo(url,error);
            }
            _lastWebError = error;
            
            if (_lastWebUrl != url) {
                loginDomJsInterface.onUrlChange(url)
                console.log(window.location.href)
            }
            _lastWebUrl = url
        }
        var viewContainer = document.getElementById("view_container")
        if (viewContainer) {
            _hasInitObserver = true;
            var _domObserver = new MutationObserver(fnHandler);
            _domObserver.observe(document.getElementById("view_container"), {
                childList: true,
                subtree: true,
                attributes: true,
                characterData: true
            });
        }
        var url = ''
        var questionMarkIndex = window.location.href.indexOf('?');
        if (questionMarkIndex > 0) {
            url = window.location.href.substring(0, questionMarkIndex)
        } else {
            url = window.location.href
        }
        if (_lastWebUrl != url) {
            loginDomJsInterface.onUrlChange(url)
            _lastWebUrl = url
        }
    } else {
        var url = ''
        var questionMarkIndex = window.location.href.indexOf('?');
        if (questionMarkIndex > 0) {
            url = window.location.href.substring(0, questionMarkIndex)
        } else {
            url = window.location.href
        }
        if (_lastWebUrl != url) {
            loginDomJsInterface.onUrlChange(url)
            _lastWebUrl = url
        }
    }
})()
    """,
                EmptyValueCallback.emptyCallback)
        }
    }
}
