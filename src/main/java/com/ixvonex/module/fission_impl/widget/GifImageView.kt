package com.ixvonex.module.fission_impl.widget

import a7.a_2
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ellato.InviteCodeQaLanvoTix
import d7.j_2
import d7.q_2
import app.databinding.LoadingImageBinding
import image.getRequestManager
import o7.c_2
import res.LayoutIds
import ui.state.LoadState
import t7.g_2
import u7.k_2

class GifImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val binding: LoadingImageBinding
    /**
     * Built lazily once and reused by every setGif call, including retries.
     */
    private val gifLoadListener by lazy {
        object : g_2<c_2> {
            override fun f(resource: c_2?, model: Any?, target: k_2<c_2>?, dataSource: a_2?, isFirstResource: Boolean): Boolean {
                InviteCodeQaLanvoTix.trackGifResult(true)
                binding.imageModel = LoadState.SHOW
                return false
            }

            // Remembers the failed url so a click can retry it.
            override fun b(e: q_2?, model: Any?, target: k_2<c_2>?, isFirstResource: Boolean): Boolean {
                InviteCodeQaLanvoTix.trackGifResult(false)
                // A non-String model stores null here, which makes a later retry click do nothing.
                gifUrl = model as? String
                binding.imageModel = LoadState.RETRY
                return true
            }
        }
    }

    private var gifUrl: String? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.loading_image, this, true)
        binding.imageModel = LoadState.LOADING
        // Only a failure stores a url, so before any failure a click just records the retry event
        // and loads nothing.
        binding.clickListener = OnClickListener {
            InviteCodeQaLanvoTix.trackGifRetry()
            gifUrl?.let { url ->
                if (url.isNotEmpty()) {
                    setGif(url)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun setGif(url: String) {
        InviteCodeQaLanvoTix.trackGifLoadStart()
        binding.imageModel = LoadState.LOADING
        // Each call resets the state to LOADING first, so an earlier SHOW or RETRY is replaced
        // while the new request is in flight.
        binding.gifIv.getRequestManager().l()
            .K0(url)
            .G0(gifLoadListener)
            .i(j_2.d)
            .E0(binding.gifIv)
    }

}
