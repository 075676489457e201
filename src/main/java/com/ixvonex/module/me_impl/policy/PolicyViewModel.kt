package com.ixvonex.module.me_impl.policy

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import com.ixvonex.base_impl.mvvm.PageViewModel
import app.ext.getActivity
import androidx.lifecycle.MutableLiveData
import me.Colors
import webview.WebProgressHost

class PolicyViewModel : PageViewModel() , WebProgressHost {


    var url:String?=null

    var urlCallback:((String)->Unit)?=null

    get() = field
    set(value) { field = value }

    /**
     * Nothing in this class assigns it, so getResultPair returns this page with an empty key.
     */
    private var resultPair:Pair<Any,String>?=null


    /**
     * Progress starts at 0f until the page reports progress.
     */
    val progressFlow = MutableLiveData(0f)

    override val progress: MutableLiveData<Float>
        get() = progressFlow


    /**
     * 获取当前url
     */
    override fun getCurrentUrl(): String {
        // This is the URL set by PolicyActivity, including its lan parameter, not the page
        // currently loaded.
        return url.orEmpty()
    }



    /**
     * 返回直接使用本页面变量来存储
     */

    override fun getResultPair(): Pair<Any, String> {
        return resultPair ?: (this to "")
    }

    override fun onPageStarted(view: WebView?, targetUrl: String?) {
        super.onPageStarted(view, targetUrl)
        // The web view's client calls this when the page has finished, so the title is the loaded
        // page's; a null view sets a null title.
        title.value = view?.title
    }

    override fun onPageFinished(view: WebView?, targetUrl: String?) {
        super.onPageFinished(view, targetUrl)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, targetUrl: String?): Boolean {
        return super.shouldOverrideUrlLoading(view, targetUrl)
    }

    override fun onReceivedIcon(view: WebView?, targetUrl: String?, icon: Bitmap?) {
        super.onReceivedIcon(view, targetUrl, icon)
    }


    override fun setCallback(c: (String) -> Unit) {
        urlCallback = c
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    fun getTitleState(): MutableLiveData<String> {
        return title
    }

    fun onBackClick(view:View){
        // If the view's context does not resolve to an activity, the click does nothing.
        view.context.getActivity()?.onBackPressed()
    }


    /**
     * Declared after methods that read it; this is fine because initializers run in the
     * constructor before any call.
     */
    private val title = MutableLiveData("")

    fun getThemeColor(): Int =  Colors.theme
}
